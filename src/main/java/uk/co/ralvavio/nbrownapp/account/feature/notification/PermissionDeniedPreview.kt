/*
 * Renders NotificationPermissionBody with false as the first argument and no-op lambdas for the
 * three callbacks.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable


@Composable
fun PermissionDeniedPreview() {
    NotificationPermissionBody(
        false,
        EmptyPermissionRequestAction,
        EmptyDisablePermissionAction,
        EmptyBackAction,
    )
}
