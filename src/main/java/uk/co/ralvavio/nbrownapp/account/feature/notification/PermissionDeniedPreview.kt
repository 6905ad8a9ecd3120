package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.B

@Composable
fun PermissionDeniedPreview() {
    // False as the first argument marks this preview's only difference from
    // PermissionGrantedPreview.
    B(
        false,
        EmptyPermissionRequestAction,
        EmptyDisablePermissionAction,
        EmptyBackAction,
    )
}
