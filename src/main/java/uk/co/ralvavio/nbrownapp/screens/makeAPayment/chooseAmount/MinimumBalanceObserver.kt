/*
 * When the minimum option becomes selected, copies the minimum balance into gpayAmountMyAccount;
 * the amount text refreshes on every change, selected or not.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

class MinimumBalanceObserver : Function1<Boolean?, kotlin.Unit> {
    private val owner: ChooseAmountFragment

    constructor(owner: ChooseAmountFragment) {
        this.owner = owner
    }

    override fun invoke(selected: Boolean?) {
        if (selected!!) {
            owner.paymentViewModel.gpayAmountMyAccount.setValue(
                owner.paymentViewModel.minimumBalance
            )
        }
        owner.updateAmountText()
    }
}
