package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View
import app.databinding.DeliveryInstructionsBinding
import app.checkout.DeliveryOption
import app.ui.components.BackHandlingDialog
import messages.MessageBar
import sheetcallback.EditSheetCallback
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutAnalyticsCallback

/**
 * callback must be a CheckoutAnalyticsCallback, or onClick throws ClassCastException.
 */
class SheetButtonClickListener (
    private val callback: EditSheetCallback,
    private val binding: DeliveryInstructionsBinding,
    private val bottomSheet: BackHandlingDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 confirms "other" instructions, any other value "leave with neighbour"
        when (kind) {
            0 -> {
                // If editText is null, toString gives the text "null", and that is what the
                // message bar shows.
                val others = binding.otherInstructionsSection.textInput.editText?.text.toString()
                val fragment = (callback as CheckoutAnalyticsCallback).fragment
                // The message bar is shown only while the fragment has a view.
                fragment.view?.let { MessageBar.make(it, others, 0).show() }
                fragment.hideKeyboard()
                // Each click adds another option with id 2 and then refreshes adapter position 2
                // to match.
                fragment.viewModel.deliveryData.options
                    .add(DeliveryOption(2, title = fragment.getString(StringResourceIds.delivery_instructions_other)))
                fragment.binding.deliveryOptionsLayout.deliveryOptionsList.adapter?.notifyItemChanged(2)
                bottomSheet.dismiss()
            }
            else -> {
                // This branch runs for every kind other than 0, not just 1.
                val neighbour = binding.leaveWithNeighbourSection.textInput.text.toString()
                val fragment = (callback as CheckoutAnalyticsCallback).fragment
                fragment.view?.let { MessageBar.make(it, neighbour, 0).show() }
                fragment.hideKeyboard()
                fragment.viewModel.deliveryData.options
                    .add(DeliveryOption(2, title = fragment.getString(StringResourceIds.leave_with_neighbour)))
                fragment.binding.deliveryOptionsLayout.deliveryOptionsList.adapter?.notifyItemChanged(2)
                bottomSheet.dismiss()
            }
        }
    }
}
