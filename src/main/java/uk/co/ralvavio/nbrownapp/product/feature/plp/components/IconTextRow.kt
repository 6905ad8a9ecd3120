/*
 * Lays out a 24 dp icon, an 8 dp gap and a localized label in one row, all vertically centred.
 * Callers pass drawable and string resource ids.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
public fun IconTextRow(iconResId: Int, textResId: Int) {
  // The bare Modifier sets no size, so the row wraps its content. Arrangement.Center only moves
  // the children when the parent forces the row wider.
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null contentDescription leaves the label as the only text read out.
    Icon(
      painter = painterResource(iconResId),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
    )
    Spacer(Modifier.width(8.dp))
    // Color(ULong) reads its argument as a packed Compose colour, so AppColors.color4 must already
    // be in that packed form.
    Text(stringResource(textResId), color = Color(AppColors.color4.toULong()), fontSize = TextSizes.fontSize14)
  }
}
