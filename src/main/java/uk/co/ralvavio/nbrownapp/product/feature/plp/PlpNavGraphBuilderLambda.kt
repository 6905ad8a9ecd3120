package uk.co.ralvavio.nbrownapp.product.feature.plp

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import composeutils.composableLambdaInstance
import kotlinx.coroutines.n0_2
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FiltersBottomSheetDestination
import uk.co.ralvavio.nbrownapp.product.feature.destinations.PlpScreenDestination
import uk.co.ralvavio.nbrownapp.product.feature.destinations.SortBottomSheetDestination

public class PlpNavGraphBuilderLambda(
    private val viewModel: PlpViewModel,
) : (ManualComposableCallsBuilder) -> Unit {
  /**
   * The screen and both bottom sheets are built around the same viewModel, so they share state.
   */
  override fun invoke(receiver: ManualComposableCallsBuilder) {
    n0_2.N(receiver, PlpScreenDestination,
        composableLambdaInstance(1596693812, PlpScreenContentLambda(viewModel), true))
    // The sort and filter sheets register through G, while the screen itself registers through N.
    n0_2.G(receiver, SortBottomSheetDestination,
        composableLambdaInstance(-1611148597, PlpBottomSheetContentLambda(viewModel), true))
    n0_2.G(receiver, FiltersBottomSheetDestination,
        composableLambdaInstance(1345225666, PlpBottomSheetHostLambda(viewModel), true))
  }
}
