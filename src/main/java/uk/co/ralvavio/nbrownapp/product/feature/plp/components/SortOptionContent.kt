/*
 * Renders one sort option from its name, selected state and click callback through sortOption.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import composables.sortOption

@Composable
public fun SortOptionContent(
  name: String,
  isSelected: Boolean,
  onClick: () -> Unit,
  changed: Int
) {
  sortOption(name, isSelected, onClick)
}
