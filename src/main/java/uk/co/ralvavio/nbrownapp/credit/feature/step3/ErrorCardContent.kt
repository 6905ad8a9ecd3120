/*
 * Shows an error notification card inside a Box padded 16dp on the sides and 20dp top and bottom,
 * with the card pinned to the top center.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCard

@Composable
fun ErrorCardContent(
    canRetry: Boolean,
    onRetryClick: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Arguments are positional: the ERROR type, a plain Modifier, then the message content and
        // the retry content, which receives canRetry and onRetryClick unchanged.
        NotificationCard(
            NotificationType.ERROR,
            Modifier,
            {
                ErrorMessageLambda()
            },
            {
                DocumentLoadErrorContent(canRetry, onRetryClick)
            }
        )
    }
}
