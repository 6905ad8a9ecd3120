package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable
import composables.AppTheme

/**
 * Wrapping in AppTheme lets everything inside pick up the app theme.
 */
@Composable
fun NotificationPermissionContent() {
    AppTheme { NotificationPermissionPreview() }
}
