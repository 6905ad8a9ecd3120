/*
 * Renders one onboarding page inside a pager and ties its opacity to how far it sits from the
 * current scroll position. The pager state supplies the position, and the items list supplies the
 * content for each page index.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

public class OnboardingPagerContent internal constructor(
    private val pagerState: PagerState,
    private val items: List<OnboardingItem>,
) {
    @Composable
    public operator fun PagerScope.invoke(page: Int) {
        Box(
            Modifier
                .graphicsLayer {
                    // Fades the page out as it moves away from the centre of the pager
                    val pageOffset =
                        abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
                    // Example: currentPage 1, page 2 and offset fraction 0.3 give a pageOffset of
                    // 0.7 and an alpha of 0.3. Any page a full page or more away is fully
                    // transparent.
                    this.alpha = lerp(
                        0.0f,
                        1.0f,
                        (1f - pageOffset.coerceIn(0f, 1f))
                    )
                }.padding(0.dp)
        ) {
            // page indexes items directly, so the pager's page count must not exceed items.size.
            OnboardingItemView(items[page])
        }
    }
}
