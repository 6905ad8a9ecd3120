/*
 * Shows the two credit limit radio options from the step-two UI state and reports the picked
 * Step2Choice back through the supplied callback.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.internal.RadioOptionsGroup
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.components.radio.RadioOption

internal class CreditLimitOptionsContent(
    private val uiState: CreditApplicationStepTwoUiState,
    private val onCreditLimitOptionSelected: (Step2Choice) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The list is rebuilt on each recomposition so titles and descriptions follow the current
        // string resources, and each option's value holds the Step2Choice it stands for.
        val options = listOf(
            RadioOption(
                title = stringResource(
                    id = CreditStrings.credit_application_step_2_radio_button_1_title
                ),
                description = stringResource(
                    id = CreditStrings.credit_application_step_2_radio_button_1_desc
                ),
                value = Step2Choice.KEEP_IT_SIMPLE
            ),
            RadioOption(
                title = stringResource(
                    id = CreditStrings.credit_application_step_2_radio_button_2_title
                ),
                description = stringResource(
                    id = CreditStrings.credit_application_step_2_radio_button_2_desc
                ),
                value = Step2Choice.ASK_ME_EVERYTIME
            )
        )
        // The selection and error flag come straight from uiState. The adapter lambda is
        // remembered with the callback as its key, so recompositions reuse one instance until the
        // callback itself changes.
        RadioOptionsGroup(
            options,
            uiState.creditLimitSelection,
            uiState.hasError,
            remember(onCreditLimitOptionSelected) {
                { option: RadioOption -> onCreditLimitOptionSelected(option.value as Step2Choice) }
            }
        )
    }
}
