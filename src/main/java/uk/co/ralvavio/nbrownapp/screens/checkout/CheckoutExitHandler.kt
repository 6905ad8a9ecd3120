/*
 * On a false event, flags cmsSettings with a true Event and leaves checkout through the activity's
 * back press.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

class CheckoutExitHandler(private val fragment: CheckoutPaymentFragment) : (Any?) -> Unit {
    override fun invoke(checkoutExitEvent: Any?) {
        // A null or non-Boolean argument makes this cast throw, and true does nothing.
        if (!(checkoutExitEvent as Boolean)) {
            fragment.viewModel.cmsSettings.value = Event(true)
            fragment.checkoutActivity?.onBackPressed()
        }
    }
}
