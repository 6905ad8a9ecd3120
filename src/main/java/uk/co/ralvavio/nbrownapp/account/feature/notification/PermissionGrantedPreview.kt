package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.B

@Composable
fun PermissionGrantedPreview() {
    // True as the first argument marks this preview's only difference from
    // PermissionDeniedPreview.
    B(
        true,
        EmptyGrantedRequestAction,
        EmptyGrantedDisableAction,
        EmptyGrantedBackAction,
    )
}
