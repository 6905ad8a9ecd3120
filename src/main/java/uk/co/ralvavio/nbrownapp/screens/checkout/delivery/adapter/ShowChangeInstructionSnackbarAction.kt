/*
 * Shows a long snackbar with a fixed change-instruction message on the root view of the fragment
 * reached through the adapter's callback; nothing appears when that root view is null.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.screens.checkout.RecyclerAnalyticsBinder

class ShowChangeInstructionSnackbarAction(private val adapter: DeliveryOptionsAdapter) : () -> Unit {
    override fun invoke() {
        (adapter.callback as RecyclerAnalyticsBinder).let {
            it.analytics.rootView?.let { rootView ->
                Snackbar.make(rootView, "Change Delivery Instruction", Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
