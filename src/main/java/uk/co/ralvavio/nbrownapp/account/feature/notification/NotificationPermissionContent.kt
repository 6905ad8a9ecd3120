package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable
import ui.ViewUtils

/**
 * Wrapping in ViewUtils.AppTheme lets everything inside pick up the app theme.
 */
@Composable
fun NotificationPermissionContent() {
    ViewUtils.AppTheme { NotificationPermissionPreview() }
}
