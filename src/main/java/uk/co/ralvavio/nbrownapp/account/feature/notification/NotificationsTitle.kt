/*
 * A composable that shows the literal text "Notifications" in a Text.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun NotificationsTitle() {
    Text("Notifications")
}
