/*
 * Builds a single full-width line that joins the "can't see your address" prompt to an "enter
 * manually" phrase. The phrase is styled in medium weight and a theme colour, while the prompt
 * keeps the default text style at size 16.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

private object CantSeeAddressText {
    @Composable
    operator fun invoke(){
        Text(
            text = buildAnnotatedString {
                append(stringResource(StringIds.cant_see_your_address))
                // The two spaces separate the plain prompt from the styled phrase, because the
                // string resources are appended with no gap between them.
                append("  ")
                withStyle(
                    SpanStyle(
                        color = Color(AppColors.color9.toULong()),
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    // Only text appended inside this withStyle block gets the span colour and
                    // weight.
                    append(stringResource(StringIds.enter_manually))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            fontSize = TextSizes.fontSize16
        )
    }
}
