package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable

// Re-invokes the alert dialog composable on recomposition
class AlertDialogWrapper(
    private val title: String,
    private val content: String,
    private val confirmBtnText: String,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        AppAlertDialog(title, content, confirmBtnText, onConfirmation, onDismissRequest)
    }
}

/**
 * The app's alert dialog: a title, a message and one confirm button; dismissing it outside the
 * button calls onDismissRequest.
 */
@Composable
fun AppAlertDialog(
    title: String,
    content: String,
    confirmBtnText: String,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { AlertDialogConfirmButton(onConfirmation, 0, confirmBtnText)() },
        title = { AlertDialogTitleText(title, 0)() },
        text = { AlertDialogContentText(content, 0)() }
    )
}
