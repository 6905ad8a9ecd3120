/*
 * Composable that draws ViewUtils' sticky sort and filter button in the given BoxScope;
 * with(ViewUtils) brings that BoxScope extension into scope.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ui.ViewUtils

@Composable
fun StickySortFilterLambda(
   thisStickySortFilterButton: BoxScope,
   onSortTabClick: (() -> Unit),
	onFilterClick: (() -> Unit)
) {
  with(ViewUtils) {
    thisStickySortFilterButton.StickySortFilterButton(onSortTabClick, onFilterClick)
  }
}
