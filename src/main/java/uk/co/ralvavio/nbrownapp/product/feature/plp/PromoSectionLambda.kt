/*
 * Renders the grid's promo row by passing the whole UI state, together with the terms-apply and
 * copy-code callbacks, to PlpPromoContent.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

public class PromoSectionLambda(
    private val uiState: PlpUiState,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val dirty: Int,
) {
  @Composable
  operator fun invoke(scope: LazyGridItemScope) {
      PlpPromoContent(uiState, onPromoTermsApplyClick, onPromoCopyCodeClick)
  }
}
