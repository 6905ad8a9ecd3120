/*
 * Keeps a bottom sheet's header views and container height in step with dragging. onSlide
 * cross-fades the two header views by the slide offset and records the sheet's visible height in
 * the shared screenHeight holder. onStateChanged reuses that last height when the sheet settles
 * expanded or collapsed. Expanding fades out fadingView, hiding calls onDismiss, and any other
 * state shows fadingView again.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import viewutils.adjustedHeight
import viewutils.getScreenHeight

internal class BottomSheetStateCallback(
    private val collapsingView: View?,
    private val expandingView: View?,
    private val screenHeight: Ref.ObjectRef<Number?>,
    private val bottomSheet: BottomSheetDialog,
    private val container: FrameLayout?,
    private val helper: BottomSheetHelper,
    private val fadingView: View,
    private val onDismiss: ()->Unit
) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheetView: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // After the 150 ms fade, HideViewOnAnimationEnd makes the view INVISIBLE and
                // restores alpha 1, so a later VISIBLE shows it opaque.
                fadingView.run {
                    this.animate()
                        .alpha(0.0f)
                        .setDuration(150)
                        .setListener(HideViewOnAnimationEnd(this))
                        .start()
                }
                // Expanded uses the recorded height as is, while collapsed below passes it through
                // adjustedHeight first. Neither changes anything until a slide has recorded a
                // height.
                val height = screenHeight.element?.toInt()
                height?.let {
                    container?.layoutParams?.height =
                        it
                    container?.requestLayout()
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                val height = screenHeight.element?.toInt()
                height?.let {
                    container?.layoutParams?.height = expandingView?.adjustedHeight(it) ?: 0
                    container?.requestLayout()
                }
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                onDismiss()
            }

            else -> {
                fadingView.visibility = View.VISIBLE
            }
        }
    }

    override fun onSlide(bottomSheetView: View, slideOffset: Float) {
        val location = intArrayOf(0, 0)
        bottomSheetView.getLocationOnScreen(location)
        // An offset of 0.25, for example, gives collapsingView alpha 0.75 and expandingView 0.25;
        // collapsingView turns INVISIBLE only at exactly 1.0.
        collapsingView?.alpha = (1 - slideOffset)
        expandingView?.alpha = slideOffset
        collapsingView?.visibility =
            if (slideOffset == 1.0f) {
                View.INVISIBLE

            } else {
                View.VISIBLE
            }

        // location[1] is the sheet's top on screen, so a 2000 px screen with the top at 1200
        // records 800.
        screenHeight.element = bottomSheet.context.getScreenHeight() - location[1]
        screenHeight.element?.let {
            container?.layoutParams?.height = expandingView?.adjustedHeight(it.toInt()) ?: 0
            container?.requestLayout()
        }
    }

}
