package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import wb.w_2

// Re-invokes the alert dialog composable on recomposition
class AlertDialogWrapper(
    private val title: String,
    private val content: String,
    private val confirmBtnText: String,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // The force argument is unused. Bit 0 is set on the captured changed flags instead, so 6
        // becomes 7.
        val stableProp = w_2.o2(changed or 1)
        d3_2.M(title, content, confirmBtnText, onConfirmation, onDismissRequest, composer, stableProp)
    }
}
