package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.scope.c_2
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.SortOptionsWithViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

public class PlpBottomSheetContentLambda(
    private val viewModel: PlpViewModel,
) : (c_2<*>, Composer, Int) -> Unit {
  override fun invoke(scope: c_2<*>, composer: Composer, changed: Int) {
    // Same skip rule as the other content lambdas: no changed input and a skipping composer.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // An empty option list and an ignoring callback are passed, so any choice made in this sheet
      // is dropped.
      SortOptionsWithViewModel(
          viewModel,
          emptyList<SearchProductsResponse.SortOption>(),
          SortOptionIgnoreLambda,
          composer,
          456
          )
    }
  }
}
