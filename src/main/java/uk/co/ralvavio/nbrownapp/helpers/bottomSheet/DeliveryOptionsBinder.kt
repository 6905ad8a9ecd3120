/*
 * Sets up the delivery-instructions bottom sheet, but only once its dialog exists. It gives the
 * list a vertical layout, wires the header back button, and installs an adapter whose click
 * handler switches the sheet between the instruction list and one of two detail sections. Choosing
 * LEAVE_WITH_NEIGHBOUR or OTHER_INSTR shows the back button and the matching section, hides the
 * list, and attaches a SheetButtonClickListener to that section's confirm button. That listener
 * carries the callback and the live dialog. The back button, the DELIVERY_OVERVIEW item and the
 * end of setup all call helper.showErrorMessage with addDeliveryInstructions.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.CheckoutItem
import app.checkout.DeliveryInstruction
import app.databinding.DeliveryInstructionsBinding
import listeners.DeliveryInstructionCallback
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.DeliveryInstructionsAdapter
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class DeliveryOptionsBinder(
    private val helper: BottomSheetViewHelper,
    private val binding: DeliveryInstructionsBinding,
    private val context: Context,
    private val bsViewHolder: BottomSheetLauncher,
    private val addDeliveryInstructions: String?,
    private val deliveryInstructions: ArrayList<DeliveryInstruction>,
    private val callback: DeliveryInstructionCallback
) : () -> Unit {
    override fun invoke() {
        // Without a dialog there is nothing to bind, so this call sets no layout manager or
        // adapter on the list.
        if (bsViewHolder.dialog == null) return
        binding.instructionsList.layoutManager = LinearLayoutManager(context)
        binding.topSection.btnBsHeaderBack.setOnClickListener {
            with(helper) {
                showErrorMessage(binding, addDeliveryInstructions)
            }
        }

        val adapter = DeliveryInstructionsAdapter(deliveryInstructions, { instruction ->
            val bottomSheet = bsViewHolder.dialog
            val leaveWithNeighbour = context.getString(R.string.leave_with_neighbour)
            val addOtherDeliveryInstructions =
                context.getString(R.string.delivery_instructions_other)
            // The dialog is read again at click time, so a click made after the sheet's dialog is
            // gone does nothing.
            if (bottomSheet == null) return@DeliveryInstructionsAdapter

            when (instruction) {
                CheckoutItem.LEAVE_WITH_NEIGHBOUR -> {
                    with(binding) {
                        topSection.btnBsHeaderBack.visibility = View.VISIBLE
                        topSection.tvBsHeaderTitle.text = leaveWithNeighbour
                        // INVISIBLE rather than GONE keeps the list's space in the layout while
                        // the detail section is shown.
                        instructionsList.visibility = View.INVISIBLE

                        otherInstructionsSection.root.visibility = View.GONE
                        leaveWithNeighbourSection.root.visibility = View.VISIBLE

                        leaveWithNeighbourSection.confirmButton.setOnClickListener(
                            SheetButtonClickListener(callback, binding, bottomSheet, 1)
                        )

                    }
                }

                CheckoutItem.OTHER_INSTR -> {
                    with(binding) {
                        topSection.btnBsHeaderBack.visibility = View.VISIBLE
                        topSection.tvBsHeaderTitle.text = addOtherDeliveryInstructions
                        instructionsList.visibility = View.INVISIBLE

                        otherInstructionsSection.root.visibility = View.VISIBLE
                        leaveWithNeighbourSection.root.visibility = View.GONE

                        otherInstructionsSection.confirmButton.setOnClickListener(
                            SheetButtonClickListener(callback, binding, bottomSheet, 0)
                        )
                    }
                }

                CheckoutItem.DELIVERY_OVERVIEW -> {
                    with(helper) {
                        showErrorMessage(binding, addDeliveryInstructions)
                    }
                }
                else -> {
                }
            }
        })
        binding.instructionsList.adapter = adapter

        // Runs once after the adapter is attached, the same call the back button and the
        // DELIVERY_OVERVIEW item make.
        with(helper) {
            showErrorMessage(binding, addDeliveryInstructions)
        }

    }

}
