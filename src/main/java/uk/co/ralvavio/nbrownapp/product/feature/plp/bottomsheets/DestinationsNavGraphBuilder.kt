/*
 * Registers a manual composable call so that FilterGroupsDestination renders through
 * BottomSheetDestinationContent, which takes its view model from the nav host's dependencies.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterGroupsDestination

object DestinationsNavGraphBuilder : (ManualComposableCallsBuilder) -> Unit {
    override fun invoke(builder: ManualComposableCallsBuilder) = builder.composable(FilterGroupsDestination) {
        BottomSheetDestinationContent(this)
    }
}
