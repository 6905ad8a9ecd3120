/*
 * Draws an icon-and-text button inside a row by forwarding the receiver RowScope, resource ids,
 * click callback and weight to halfButton.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import composables.halfButton

@Composable
public fun RowScope.HalfButtonContent(
  iconResId: Int,
  textResId: Int,
  onClick: () -> Unit,
  weight: Float,
  changed: Int
) {
  halfButton(this, iconResId, textResId, onClick, weight)
}
