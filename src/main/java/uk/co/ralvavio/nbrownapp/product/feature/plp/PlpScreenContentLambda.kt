/*
 * Renders PlpScreen for a destination scope. It supplies the callbacks that open the sort and
 * filter bottom sheets through that scope's navigator.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.scope.DestinationScope
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FiltersBottomSheetDestination
import uk.co.ralvavio.nbrownapp.product.feature.destinations.SortBottomSheetDestination

// Destination content: shows the PLP screen with navigation to the bottom sheets.
class PlpScreenContentLambda(private val viewModel: PlpViewModel) {

    @Composable
    operator fun invoke(scope: DestinationScope<*>) {
        // The callback is remembered with scope as its key, so it keeps the same identity across
        // recompositions and is rebuilt only for a new scope.
        val onSortTabClick = remember(scope) {
            {
                // onlyIfResumed = false lets the sheet open even when the current entry is not
                // resumed. The empty builder adds no extra navigation options.
                scope.destinationsNavigator.navigate(
                    direction = SortBottomSheetDestination,
                    onlyIfResumed = false,
                    builder = { },
                )
            }
        }
        val onFilterClick = remember(scope) {
            {
                scope.destinationsNavigator.navigate(
                    direction = FiltersBottomSheetDestination,
                    onlyIfResumed = false,
                    builder = { },
                )
            }
        }

        val viewModel = viewModel
        PlpScreen(
            viewModel = viewModel,
            onSortTabClick = onSortTabClick,
            onFilterTabClick = onFilterClick,
        )
    }
}
