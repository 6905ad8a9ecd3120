/*
 * Shows the sort bottom sheet for the product list. It reads the view model's current UI state,
 * passes that state's sort options to SortOptionsWithViewModel, and gives it a callback that acts
 * on the chosen option and then closes the sheet.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScope
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.SortOptionsWithViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

public class PlpBottomSheetContentLambda(
    private val viewModel: PlpViewModel,
) {
  /**
   * collectAsState makes this composable recompose whenever uiState emits. If the value is not a
   * PlpUiState, the safe cast gives null and orEmpty shows an empty option list.
   */
  @Composable
  operator fun invoke(scope: BottomSheetDestinationScope<*>) {
      // The loaded state's sort options; a choice runs its search and closes the sheet.
      SortOptionsWithViewModel(
          viewModel,
          (viewModel.uiState.collectAsState().value as? PlpUiState)?.sortOptions.orEmpty(),
          { option: SearchProductsResponse.SortOption -> viewModel.onSortOptionClick(option); scope.destinationsNavigator.popBackStack() },
          )
  }
}
