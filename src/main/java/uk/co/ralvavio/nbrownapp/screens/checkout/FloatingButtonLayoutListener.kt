/*
 * Picks the floating continue button's label after layout. It measures the width that the
 * continue-to-payment text needs, estimates the free horizontal space, and sets continueButtonText
 * to the long or the short string. It runs once and then unregisters itself.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.ViewTreeObserver
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import uk.co.ralvavio.nbrownapp.StringResourceIds
import utils.ViewUtils

class FloatingButtonLayoutListener(private val viewModel: CheckoutDeliveryFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    val requiredWidth =
        ViewUtils.getTextWidth(
            viewModel.binding.paymentBox.btnFloatingContinueCheckout,
            viewModel.getString(StringResourceIds.continue_to_payment))

    //region Subtracting child elements width from parent view
    var requiredRemWidth =
        (viewModel.binding.paymentBox.floatingContinueContainer.width +
            viewModel.binding.paymentBox.floatingContinueContainer.marginEnd +
            viewModel.binding.paymentBox.floatingContinueContainer.marginStart)
    // Free space is the screen width minus the container's width and margins, minus the widths of
    // the two summary views and the button. For example, 1080 minus 900+16+16 leaves 148, and
    // minus 40, 30 and 20 leaves 58.
    requiredRemWidth = ViewUtils.getScreenWidth(viewModel.requireContext()) - requiredRemWidth
    requiredRemWidth =
        requiredRemWidth -
            ViewUtils.getViewWidth(viewModel.binding.paymentBox.floatingSummaryPayment)
    requiredRemWidth =
        requiredRemWidth -
            ViewUtils.getViewWidth(viewModel.binding.paymentBox.floatingSummarySubParent)
    requiredRemWidth =
        requiredRemWidth -
            ViewUtils.getViewWidth(viewModel.binding.paymentBox.btnFloatingContinueCheckout)
    //endregion

      if (requiredRemWidth > requiredWidth) {
          // The long label needs strictly more free space than the text width; a tie falls back to
          // go_to_payment.
          viewModel.checkoutViewModel.continueButtonText.value =
              viewModel.getString(StringResourceIds.continue_to_payment)
      } else {
          viewModel.checkoutViewModel.continueButtonText.value =
              viewModel.getString(StringResourceIds.go_to_payment)
      }

    viewModel.binding.paymentBox.btnFloatingContinueCheckout.viewTreeObserver
        .removeOnGlobalLayoutListener(this)
  }
}
