/*
 * Acts as the back action for the onboarding pager: on any page after the first it animates one
 * page back, and on the first page it cancels and closes the activity.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.app.Activity
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextOrFinishClick(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val activity: Activity?,
    private val animationSpec: AnimationSpec<Float>
) : () -> Unit {
    override operator fun invoke() {
        if (pagerState.canScrollBackward) {
            // animateScrollToPage suspends, so it runs in a coroutine launched on the supplied
            // scope.
            scope.launch {
                // For example, currentPage 2 gives target page 1.
                val from = pagerState.currentPage - 1
                pagerState.animateScrollToPage(from, animationSpec = animationSpec)
            }
        } else {
            // Only reached when the pager cannot scroll backward; a null activity makes this a
            // no-op.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }
}
