/*
 * After a 50 ms delay, smooth-scrolls the ScrollView to the bottom of its content minus an offset.
 * The offset sums the heights of the card type selector, card input and delete button, the owner's
 * pending scroll offset and target, and 24 dp of padding.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.databinding.LayoutPaymentCardBinding

class ScrollToCardCoroutine (
    private val owner: BasePaymentCardFragment,
    private val scrollView: ScrollView,
    private val layoutPaymentCard: LayoutPaymentCardBinding
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(50)
        val scrollBounds = Rect()
        val screenHeight = scrollView.height
        scrollBounds.top = 0
        scrollBounds.bottom = screenHeight
        val childCount = scrollView.childCount
        if (childCount > 0) {
            val linearLayout: View = scrollView.getChildAt(childCount - 1)
            scrollBounds.bottom = linearLayout.bottom
            // Example: a ScrollView 800 px high whose last child ends at 2000 gets bounds 1200 to
            // 2000, and with offsets summing to 300 the scroll target is 1700. With no children,
            // the bottom stays at the view height.
            scrollBounds.top = scrollBounds.bottom - screenHeight
        }
        var offsetY = layoutPaymentCard.cardTypeSelector.height //card type selector
        offsetY += layoutPaymentCard.cardDetails.cardInput.editTextHolder.height //editText field holder
        //delete button height
        offsetY += layoutPaymentCard.cardDetails.cardInput.deleteButton.container.height
        offsetY += owner.pendingScrollOffset
        offsetY += owner.pendingScrollTarget
        //padding
        offsetY += dpToPx(24)
        // scroll so the card layout sits above the bottom of the content
        scrollView.smoothScrollTo(0, scrollBounds.bottom - offsetY)
    }
}
