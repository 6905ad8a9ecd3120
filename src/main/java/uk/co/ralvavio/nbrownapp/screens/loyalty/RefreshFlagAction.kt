/*
 * Marks the welcome flag as shown in the loyalty view model.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

class RefreshFlagAction(private val fragment: LoyaltyFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.welcomeShownLiveData.value = true
    }
}
