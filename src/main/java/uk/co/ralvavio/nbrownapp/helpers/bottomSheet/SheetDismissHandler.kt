package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View
import app.databinding.DeliveryInstructionsBinding
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * Dismiss handler for the delivery-instructions sheet. On a detail page it returns to the list
 * instead of closing.
 */
class SheetDismissHandler(
    private val helper: BottomSheetViewHelper,
    private val binding: DeliveryInstructionsBinding,
    private val bottomSheet: BottomSheetLauncher,
    private val addDeliveryInstructions: String?
) : () -> Unit {
    override fun invoke() {
        // A visible back button means a detail page is open: return to the list instead of closing
        if (binding.topSection.btnBsHeaderBack.visibility == View.VISIBLE) {
            with(helper) {
                showErrorMessage(binding, addDeliveryInstructions)
            }
            return
        }
        // Does nothing when no dialog is open.
        bottomSheet.dialog?.dismiss()
    }
}
