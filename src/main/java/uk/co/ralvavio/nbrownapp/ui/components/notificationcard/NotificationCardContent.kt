/*
 * Draws the inner layout of a notification card when invoked from a composition. A narrow stripe
 * coloured by the notification type sits beside a padded column that holds the optional title and
 * body slots. The stripe's height follows the column because the Row is measured at its intrinsic
 * minimum height. Each slot is wrapped in its own default text style, so plain Text calls inside
 * it need no styling of their own.
 */
package uk.co.ralvavio.nbrownapp.ui.components.notificationcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class NotificationCardContent(
    private val type: NotificationType,
    private val title: (@Composable () -> Unit)?,
    private val body: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke() {
        // IntrinsicSize.Min sizes the Row to its children's minimum height. This makes
        // fillMaxHeight on the stripe match the text column rather than the incoming maximum
        // height.
        Row(
            Modifier.height(IntrinsicSize.Min)
        ) {
            // Coloured stripe marking the notification type
            Box(
                Modifier
                    .background(Color(type.color.toULong()))
                    .width(4.dp)
                    .fillMaxHeight()
            )
            Column(Modifier.padding(16.dp)) {
                // Text in the title slot that sets no style of its own gets TextSizes.fontSize16
                // at medium weight through LocalTextStyle.
                title?.let {
                    CompositionLocalProvider(
                        LocalTextStyle provides TextStyle(
                            fontSize = TextSizes.fontSize16,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        it()
                    }
                }

                // The 8dp gap is added only when both slots are present, so a card with only one
                // slot has no stray space.
                if (title != null && body != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Body text gets TextSizes.fontSize14 at the default weight.
                body?.let {
                    CompositionLocalProvider(
                        LocalTextStyle provides TextStyle(
                            fontSize = TextSizes.fontSize14
                        )
                    ) {
                        it()
                    }
                }
            }
        }
    }
}
