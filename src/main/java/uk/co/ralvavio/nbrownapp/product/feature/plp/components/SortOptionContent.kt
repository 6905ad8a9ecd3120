package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import composables.sortOption

@Composable
public fun SortOptionContent(
  name: String,
  isSelected: Boolean,
  onClick: () -> Unit,
  changed: Int
) {
  // Arguments pass through unchanged, except that the lowest bit of changed is always set.
  sortOption(name, isSelected, onClick, updateChangedFlags(changed or 0b1))
}
