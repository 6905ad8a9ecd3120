/*
 * Stores the arguments of a NotificationCard call. Invoking it from a composition passes them on
 * unchanged, so the call can be kept and replayed as one object.
 */
package uk.co.ralvavio.nbrownapp.ui.components.notificationcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NotificationCardUpdater(
    private val type: NotificationType,
    private val modifier: Modifier,
    private val title: (@Composable () -> Unit)?,
    private val body: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke() {
        NotificationCard(
            this.type,
            this.modifier,
            this.title,
            this.body
        )
    }
}
