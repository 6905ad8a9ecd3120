/*
 * A composable that just renders NotificationPermissionScreen, called with no arguments.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable


@Composable
fun NotificationPermissionPreview() {
    NotificationPermissionScreen()
}
