package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * A thin wrapper that passes the snackbar host state straight to ScaffoldContent.
 */
@Composable
fun ScaffoldPaddingContent(hostState: SnackbarHostState) {
    ScaffoldContent(hostState)
}
