/*
 * Snaps a RecyclerView so that an item's start lines up with the start of the padded area. For a
 * LinearLayoutManager it chooses between the partly scrolled-off first visible item and the one
 * after it. findSnapView picks the target view and calculateDistanceToFinalSnap turns it into x
 * and y scroll offsets. Both methods use horizontal and vertical OrientationHelpers that are
 * created lazily and then cached. No snap view is chosen once the last item is completely visible,
 * so the list can rest at its end.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PageSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * This method only forwards to LinearSnapHelper, which throws IllegalStateException when the
     * RecyclerView already has another OnFlingListener.
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // Each axis offset is the target's decorated start minus the padded start: for example, a
        // start of 120 with left padding 16 scrolls 104. An axis that cannot scroll gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            horizontalHelper?.run {
                out[0] = getDecoratedStart(targetView) - startAfterPadding
            } ?: let {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                // On first use the padding is read from the layout manager directly, which is the
                // same value a horizontal helper reports as startAfterPadding.
                out[0] = horizontalHelper!!.getDecoratedStart(targetView) - layoutManager.paddingLeft
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            verticalHelper?.run {
                out[1] = getDecoratedStart(targetView) - startAfterPadding
            } ?: let {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                out[1] = verticalHelper!!.getDecoratedStart(targetView) - layoutManager.paddingTop
            }
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager is LinearLayoutManager) {
            // Horizontal scrolling takes precedence, and any other LinearLayoutManager is treated
            // as vertical.
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                findSnapViewAtEnd(layoutManager, horizontalHelper!!)
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                findSnapViewAtEnd(layoutManager, verticalHelper!!)
            }
        } else {
            super.findSnapView(layoutManager)
        }
    }

    fun findSnapViewAtEnd(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val isLastPosDisplayed =
                layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            // The method returns null when nothing is visible or the last item is completely
            // shown, which stops snapping at the end of the list.
            return if (firstVisiblePosition != RecyclerView.NO_POSITION && !isLastPosDisplayed) {
                val firstVisibleChild = layoutManager.findViewByPosition(firstVisiblePosition)
                // The next item becomes the target when more than half of the first visible item
                // has scrolled off, or none of it shows. For example, with a width of 300, an end
                // at 100 snaps forward and an end at 200 snaps back to the first item.
                if (helper.getDecoratedEnd(firstVisibleChild) <
                    helper.getDecoratedMeasurement(firstVisibleChild) / 2 ||
                    helper.getDecoratedEnd(firstVisibleChild) <= 0) {
                    val lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()

                    if (lastVisiblePos != layoutManager.itemCount - 1) {
                        layoutManager.findViewByPosition(firstVisiblePosition + 1)
                    } else null
                } else {
                    firstVisibleChild
                }
            } else null

        } else {
            return super.findSnapView(layoutManager)
        }

    }

}
