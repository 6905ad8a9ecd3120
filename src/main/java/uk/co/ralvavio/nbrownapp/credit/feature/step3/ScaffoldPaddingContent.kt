package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * A thin wrapper that passes the snackbar host state straight to SnackbarHost.
 */
@Composable
fun ScaffoldPaddingContent(hostState: SnackbarHostState) {
    SnackbarHost(hostState)
}
