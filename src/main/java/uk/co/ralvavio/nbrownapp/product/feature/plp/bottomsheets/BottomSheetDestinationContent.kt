/*
 * Composes the filter sheet route from a navigation destination scope.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope

object BottomSheetDestinationContent {
    @Composable
    operator fun invoke(scope: DestinationScope<Unit>) {
        // The model is taken from the container that FilterNavHost fills through
        // dependency(viewModel), and require throws if no such dependency was registered.
        FilterSheetRoute(
            model = scope.buildDependencies().require(),
            navigator = scope.destinationsNavigator
        )
    }
}
