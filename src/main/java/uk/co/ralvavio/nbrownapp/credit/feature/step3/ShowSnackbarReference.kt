/*
 * Adapts SnackbarHostState.showSnackbar to a suspend function value. It forwards the message, the
 * optional action label and the duration, then returns whether the snackbar was dismissed or its
 * action was performed.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

class ShowSnackbarReference(
    private val receiver: SnackbarHostState,
) : suspend (String, String?, SnackbarDuration) -> SnackbarResult {
    override suspend fun invoke(message: String, actionLabel: String?, duration: SnackbarDuration): SnackbarResult {
        return receiver.showSnackbar(message, actionLabel, duration)
    }
}
