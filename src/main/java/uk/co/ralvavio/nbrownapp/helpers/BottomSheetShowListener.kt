/*
 * Sets up a bottom sheet's layout when its dialog is shown, going by the behavior state at that
 * moment. Expanded shows expandedView and hides collapsedView through alpha, while collapsed sizes
 * the content view or the container from the peek height. Mode 0 handles both wrapContent cases,
 * but any other mode resizes only with wrapContent. Other states, such as half-expanded, change
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import viewutils.adjustedHeight

internal class BottomSheetShowListener(
    private val bottomSheet: BottomSheetDialog,
    private val expandedView: View?,
    private val collapsedView: View?,
    private val wrapContent: Boolean,
    private val container: FrameLayout?,
    private val contentView: View?,
    private val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                when (bottomSheet.behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        expandedView?.alpha = 1.0f
                        collapsedView?.alpha = 0.0f
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (wrapContent) {
                            // The container is set to wrap its content, but measuredHeight still
                            // holds the result of the last measure pass, or 0 for a null
                            // container. The content view gets the peek height minus that, for
                            // example 600 - 150 = 450.
                            container?.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val measuredHeight = container?.measuredHeight ?: 0
                            contentView?.layoutParams?.height =
                                bottomSheet.behavior.peekHeight - measuredHeight
                            contentView?.requestLayout()
                        } else {
                            // A null expandedView sets the height to 0, and a null container or
                            // params skips the write.
                            container?.layoutParams?.height =
                                expandedView?.adjustedHeight(bottomSheet.behavior.peekHeight) ?: 0
                            container?.requestLayout()
                        }
                    }
                }
            }

            else -> {
                // Same as mode 0, except that collapsed without wrapContent leaves the container
                // untouched.
                when (bottomSheet.behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        expandedView?.alpha = 1.0f
                        collapsedView?.alpha = 0.0f
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (wrapContent) {
                            container?.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val measuredHeight = container?.measuredHeight ?: 0
                            contentView?.layoutParams?.height =
                                bottomSheet.behavior.peekHeight - measuredHeight
                            contentView?.requestLayout()
                        }
                    }
                }
            }
        }
    }

}
