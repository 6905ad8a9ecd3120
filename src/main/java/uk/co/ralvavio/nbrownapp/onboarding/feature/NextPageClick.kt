/*
 * Animates the pager forward by one page, using the given animation spec, each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val animationSpec: AnimationSpec<Float>
) : () -> Unit {
    override operator fun invoke() {
        // The scroll is a suspending animation, so invoking this only starts it in the supplied
        // scope.
        scope.launch {
            // For example, currentPage 0 gives target page 1.
            val from = pagerState.currentPage + 1
            pagerState.animateScrollToPage(from, animationSpec = animationSpec)
        }
    }
}
