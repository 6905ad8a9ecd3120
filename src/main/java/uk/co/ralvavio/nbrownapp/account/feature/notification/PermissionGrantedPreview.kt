/*
 * Works like the denied preview, but passes true first and uses the Granted no-op lambdas instead.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable


@Composable
fun PermissionGrantedPreview() {
    NotificationPermissionBody(
        true,
        EmptyGrantedRequestAction,
        EmptyGrantedDisableAction,
        EmptyGrantedBackAction,
    )
}
