package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCardContent
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType

/**
 * Notification card of the design system, laid out by NotificationCardContent.
 */
@Composable
fun NotificationCard(
    type: NotificationType,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)?,
    message: (@Composable () -> Unit)?
) {
    Box(modifier = modifier) {
        NotificationCardContent(type, title, message)()
    }
}
