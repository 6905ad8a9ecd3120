/*
 * Shows the filters bottom sheet by passing the shared view model to PlpBottomSheetsHost, which
 * renders the sheet's content.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScope
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.PlpBottomSheetsHost

public class PlpBottomSheetHostLambda(
    private val viewModel: PlpViewModel,
) {
  @Composable
  operator fun invoke(scope: BottomSheetDestinationScope<*>) {
      PlpBottomSheetsHost(viewModel)
  }
}
