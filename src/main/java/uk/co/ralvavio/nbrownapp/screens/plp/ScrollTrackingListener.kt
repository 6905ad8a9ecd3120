/*
 * Follows the list's vertical scroll to extend or shrink the footer sort button and to refresh the
 * sticky banner. The running offset is kept in a shared IntRef.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** Tracks the vertical scroll offset and switches the footer bar state by scroll direction */
internal class ScrollTrackingListener(
    private val totalScrolled: Ref.IntRef,
    private val fragment: ProductListPageFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalScrolled.element += dy
        val halfHeight = recyclerView.layoutManager?.height?.div(2)
        // With a height of 1000, scrolling down to a total of 600 shrinks the button, and any
        // upward scroll extends it; without a layout manager the thresholds are 0 and 1.
        if (dy < 0 || totalScrolled.element <= (halfHeight ?: 0)) {
            fragment.binding!!.footerBinding.sortButton.extend()
        } else if (dy > 0 && totalScrolled.element >= (halfHeight ?: 1)) {
            fragment.binding!!.footerBinding.sortButton.shrink()
        }
        super.onScrolled(recyclerView, dx, dy)

        // The banner refreshes once the offset moves more than 100 from pageIndex: starting at 0,
        // a total of 150 refreshes it and stores 150.
        if (fragment.getPageViewModel().isFirstLoad && fragment.getPageViewModel().hasMorePages &&
            abs(totalScrolled.element - fragment.getPageViewModel().pageIndex) > 100
        ) {
            fragment.getPageViewModel().pageIndex = totalScrolled.element
            fragment.updateStickyBanner()
        }
    }
}
