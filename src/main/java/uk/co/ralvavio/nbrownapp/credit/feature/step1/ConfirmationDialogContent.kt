/*
 * Wraps LoginDialog as a composable that takes no parameters. The stored confirmation and
 * dismissal callbacks become its confirm and dismiss handlers.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoginDialog

class ConfirmationDialogContent(
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
) : (
    @Composable () -> Unit
) {
    @Composable
    override fun invoke() {
        LoginDialog(
            onConfirmClick = onConfirmation,
            onDismissClick = onDismissRequest,
        )
    }
}
