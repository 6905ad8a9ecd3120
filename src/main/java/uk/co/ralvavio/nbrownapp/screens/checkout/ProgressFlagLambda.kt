/*
 * Copies the boolean from each progress event that has content into the checkout view model's
 * loading flag, for the confirmation screen.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

internal class ProgressFlagLambda(private val fragment: CheckoutOrderConfirmationFragment) : (Event<Boolean>) -> Unit {
    override operator fun invoke(data: Event<Boolean>) {
        data.peekContent()?.let {
            fragment.checkoutViewModel.loading.value = it
        }
    }
}
