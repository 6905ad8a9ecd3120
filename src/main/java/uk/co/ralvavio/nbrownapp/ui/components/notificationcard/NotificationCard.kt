package uk.co.ralvavio.nbrownapp.ui.components.notificationcard

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A card with the type's coloured stripe, an optional title and an optional body.
 */
@Composable
fun NotificationCard(
    type: NotificationType,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    body: (@Composable () -> Unit)? = null,
) {
    Card(modifier = modifier) {
        NotificationCardContent(type, title, body)()
    }
}
