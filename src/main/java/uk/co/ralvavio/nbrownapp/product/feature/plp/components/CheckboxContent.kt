/*
 * Shows a checkbox in the given checked state through the shared checkbox composable.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import composables.checkbox

public object CheckboxContent {
  @Composable
  public fun Content(checked: Boolean, changed: Int) {
    // Bit 0 of changed is set before updateChangedFlags, so 0b0110 becomes 0b0111.
    checkbox(checked = checked, changed = updateChangedFlags(changed or 0b1))
  }
}
