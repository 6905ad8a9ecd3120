package uk.co.ralvavio.nbrownapp.credit.feature.step1

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage

internal class EmitDefaultStateCoroutine(
    private val model: CreditApplicationStepOneViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits the NetworkErrorMessage snackbar event and leaves state unchanged. The emit may suspend until
     * the effect is collected.
     */
    override suspend operator fun invoke(p1: CoroutineScope) {
        model.snackbarEvents.emit(NetworkErrorMessage.INSTANCE)
    }
}
