/*
 * Frames any field content. It shows an optional title, then the content in a fixed 56dp high box
 * with a 1dp border, then an optional error message. A non-null errorText drives both the red
 * border and the message. The content is aligned to the start and centred vertically.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * The text fields' frame: the title, the field's [content] in a 56dp high box with a 1dp border
 * (red while there is an error), and the error text under it.
 */
@Composable
fun BaseTextField(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    title: (@Composable () -> Unit)? = null,
    errorText: String? = null,
) {
    Column(modifier = modifier) {
        // The title is drawn above the box only when one is given; without it the box starts at
        // the top.
        if (title != null) {
            TextFieldTitleContent(title)()
        }
        // The border is red (color10) while errorText is non-null, even an empty one, and grey
        // (color5) otherwise.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(1.dp, Color((if (errorText != null) AppColors.color10 else AppColors.color5).toULong())),
            contentAlignment = Alignment.CenterStart,
        ) {
            content()
        }
        // The message sits 4dp below the box in the same red as the border.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(AppColors.color10.toULong()),
                fontSize = TextSizes.fontSize14,
            )
        }
    }
}
