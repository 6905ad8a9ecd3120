/*
 * Keeps the step-one button flag and the continue and cancel callbacks from construction, and
 * passes them unchanged to ActionButtons on each composition.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

class ActionButtonsComposable(
    private val shouldDisplayApplyButton: Boolean,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ActionButtons(
            shouldDisplayApplyButton = shouldDisplayApplyButton,
            onContinueClick = onContinueClick,
            onCancelClick = onCancelClick,
        )
    }
}
