/*
 * Draws the inside of a copy-code button: a bold localized label, a 4 dp gap and a copy icon. They
 * are emitted in that order into the caller's layout.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.DrawableIds
import app.navigation.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource

object CopyCodeButtonContent {
  @Composable
  public operator fun invoke(scope: RowScope) {
    run {
      // The label comes from the copy_code string resource, so it follows the device locale.
      val str = stringResource(StringIds.copy_code)
      // The line height is fixed at 16 sp with the text centred in it. Trim.None keeps the extra
      // line spacing above the first line and below the last, so the label keeps its full height.
      Text(str,
        fontSize = TextSizes.fontSize12,
        fontWeight = FontWeight.Bold,
        style = TextStyle(
          lineHeight = 16.sp,
          lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
          ),
        ),
      )
      Spacer(Modifier.width(4.dp))
      // A null contentDescription leaves the icon to accessibility services as decoration, so only
      // the label is read out.
      Icon(
        painter = painterResource(DrawableIds.ic_copy_code),
        contentDescription = null,
      )
      }
  }
}
