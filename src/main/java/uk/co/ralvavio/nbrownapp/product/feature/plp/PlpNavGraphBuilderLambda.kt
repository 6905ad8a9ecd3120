/*
 * Registers the product list screen and its sort and filter bottom sheets with the navigation
 * library's manual composable calls. Each destination's content gets the same PlpViewModel that
 * this class holds. Because the class is itself a function on the builder, PlpNavHostContentLambda
 * passes an instance straight in as manualComposableCallsBuilder.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FiltersBottomSheetDestination
import uk.co.ralvavio.nbrownapp.product.feature.destinations.PlpScreenDestination
import uk.co.ralvavio.nbrownapp.product.feature.destinations.SortBottomSheetDestination

public class PlpNavGraphBuilderLambda(
    private val viewModel: PlpViewModel,
) : (ManualComposableCallsBuilder) -> Unit {
  override fun invoke(receiver: ManualComposableCallsBuilder) {
    // A new PlpScreenContentLambda is built for each call and invoked with the destination scope
    // as its receiver.
    receiver.composable(PlpScreenDestination) { PlpScreenContentLambda(viewModel)(this) }
    // The sort and filter sheets register as bottom sheets, the screen itself as a plain composable.
    receiver.bottomSheetComposable(SortBottomSheetDestination) { PlpBottomSheetContentLambda(viewModel)(this) }
    // The filters sheet goes through PlpBottomSheetHostLambda, not the sort-option content used
    // just above.
    receiver.bottomSheetComposable(FiltersBottomSheetDestination) { PlpBottomSheetHostLambda(viewModel)(this) }
  }
}
