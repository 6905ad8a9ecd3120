/*
 * Composable that passes the UI state, scroll position, items per row and both promo callbacks
 * unchanged to ViewUtils.PlpGrid.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import ui.ViewUtils

@Composable
fun PlpGridContentLambda(
   uiState: PlpUiState,
   firstVisibleItemIndex: Int,
   itemsPerRow: Int,
   onPromoTermsApplyClick: (String) -> Unit,
	onPromoCopyCodeClick: (String) -> Unit
) {
  ViewUtils.PlpGrid(uiState, firstVisibleItemIndex, itemsPerRow, onPromoTermsApplyClick, onPromoCopyCodeClick)
}
