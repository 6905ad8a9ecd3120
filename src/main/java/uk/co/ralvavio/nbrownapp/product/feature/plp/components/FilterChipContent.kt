/*
 * Renders one filter chip by handing its name, selection state and click callback to d3_2.g0.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

@Composable
public fun FilterChipContent(
  name: String,
  isSelected: Boolean,
  onClick: () -> Unit,
  changed: Int
) {
  // Bit 0 of changed is set before updateChangedFlags, so 0 becomes 1.
  d3_2.g0(name, isSelected, onClick, updateChangedFlags(changed or 0b1))
}
