/*
 * Shows a confirm dialog by passing the confirm and dismiss callbacks unchanged to LoginDialog.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

@Composable
fun ConfirmDialogContent(
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit
) {
    LoginDialog(
        onConfirmClick = onConfirmation,
        onDismissClick = onDismissRequest
    )
}
