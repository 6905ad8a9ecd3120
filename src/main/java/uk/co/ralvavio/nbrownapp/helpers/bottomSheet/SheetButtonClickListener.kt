/*
 * Confirms a delivery-instruction choice from a bottom sheet. It reads the typed text, shows it in
 * a snackbar on the checkout fragment and hides the keyboard. It then records a delivery option
 * with the matching instruction label, refreshes one row of the promo list and closes the sheet.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View
import app.databinding.DeliveryInstructionsBinding
import app.checkout.DeliveryOption
import app.ui.components.BackHandlingDialog
import com.google.android.material.snackbar.Snackbar
import listeners.DeliveryInstructionCallback
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutAnalyticsCallback

class SheetButtonClickListener (
    private val callback: DeliveryInstructionCallback,
    private val binding: DeliveryInstructionsBinding,
    private val bottomSheet: BackHandlingDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 confirms "other" instructions, any other value "leave with neighbour"
        when (kind) {
            0 -> {
                // The two branches differ only in which input is read and which instruction string
                // is stored.
                val others = binding.otherInstructionsSection.otherTextLayout.editText?.text.toString()
                // Throws ClassCastException unless callback is a CheckoutAnalyticsCallback.
                val fragment = (callback as CheckoutAnalyticsCallback).analytics
                // No snackbar is shown when the fragment has no view.
                fragment.view?.let { Snackbar.make(it, others, Snackbar.LENGTH_SHORT).show() }
                fragment.hideKeyboard()
                // Adds to the list on each click, so confirming twice stores two options.
                fragment.viewModel.deliveryState.deliveryOptions
                    .add(DeliveryOption(2, chosenInstruction = fragment.getString(StringResourceIds.delivery_instructions_other)))
                // The adapter may be null, in which case the row is simply not refreshed.
                fragment.binding.promoBox.recyclerView.adapter?.notifyItemChanged(2)
                bottomSheet.dismiss()
            }
            else -> {
                val neighbour = binding.leaveWithNeighbourSection.houseNumberEdit.text.toString()
                val fragment = (callback as CheckoutAnalyticsCallback).analytics
                fragment.view?.let { Snackbar.make(it, neighbour, Snackbar.LENGTH_SHORT).show() }
                fragment.hideKeyboard()
                fragment.viewModel.deliveryState.deliveryOptions
                    .add(DeliveryOption(2, chosenInstruction = fragment.getString(StringResourceIds.leave_with_neighbour)))
                fragment.binding.promoBox.recyclerView.adapter?.notifyItemChanged(2)
                bottomSheet.dismiss()
            }
        }
    }
}
