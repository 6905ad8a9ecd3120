/*
 * One-shot layout listener that measures the tips list at its unconstrained size, stores that
 * height in the shared int ref, then detaches itself and hides the list.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

internal class WriteReviewLayoutListener(
    private val fragment: ProductDetailsFragment,
    private val heightRef: Ref.IntRef
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // UNSPECIFIED with size 0 lets the list take the full height its content asks for.
        val wrapContentMeasureSpec: Int =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        fragment.writeReviewBottomSheetBinding.rvNeedSomeTips.measure(
            wrapContentMeasureSpec,
            wrapContentMeasureSpec
        )
        // The caller holds this ref and reads the height from it after this callback has run.
        heightRef.element = fragment.writeReviewBottomSheetBinding.rvNeedSomeTips.measuredHeight

        // Remove the listener to avoid multiple calls
        fragment.writeReviewBottomSheetBinding.rvNeedSomeTips.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.writeReviewBottomSheetBinding.rvNeedSomeTips.visibility =
            View.GONE
    }
}
