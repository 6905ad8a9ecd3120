/*
 * After a layout pass, checks whether the footer promotion description is cut off on its last
 * line. It then shows either the read-more link or its placeholder, never both. It runs once and
 * then unregisters itself.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import android.view.ViewTreeObserver

/**
 * Listener to check description ellipsis and trigger required field visibility
 */
class EllipsisLayoutListener(
    private val viewModel: PaymentFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(viewModel.binding.footerSection.description.layout) {
            val lines = lineCount
            // With no lines laid out, both views keep their current visibility.
            if (lines > 0) {
                // A positive ellipsis count on the last line means the text was truncated, so the
                // link is shown and wired to CheckoutClickListener with type 17. Otherwise its
                // click listener is cleared.
                if (getEllipsisCount(lines - 1) > 0) {
                    viewModel.binding.footerSection.readMoreLink.visibility =
                        View.VISIBLE
                    viewModel.binding.footerSection.readMorePlaceholder.visibility =
                        View.GONE
                    viewModel.binding.footerSection.readMoreLink
                        .setOnClickListener(CheckoutClickListener(viewModel, 17))
                } else {
                    viewModel.binding.footerSection.readMoreLink.visibility =
                        View.GONE
                    viewModel.binding.footerSection.readMorePlaceholder.visibility =
                        View.VISIBLE
                    viewModel.binding.footerSection.readMoreLink
                        .setOnClickListener(null)
                }
            }
        }

        viewModel.binding.footerSection.description.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
