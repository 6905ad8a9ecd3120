/*
 * Accepts the credit agreement as a suspend function value. It sets
 * performingAcceptCreditAgreement in uiState and sends the rate and status from the credit check
 * response, with args.flag as the automatic-increase choice. It then clears the flag before acting
 * on the result. Success passes that same response to onAgreementAccepted, and a failure is
 * handled by its exception type.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Failure
import app.di.Success
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage

class AgreementAcceptedCoroutine(
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val onAgreementAccepted: (CreditCheckResponse) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value.copy(performingAcceptCreditAgreement = true)
        // The cast throws ClassCastException unless creditRepository is a CreditRepositoryImpl.
        val result = (viewModel.creditRepository as CreditRepositoryImpl).acceptAgreement(
            periodInterestRate = viewModel.args.creditCheckResponse.periodInterestRate,
            status = viewModel.args.creditCheckResponse.status,
            hasOptedForAutomaticCreditIncreases = viewModel.args.flag,
        )
        // The flag is cleared before the result is checked, so it is already false when the
        // callback or error handling runs.
        viewModel.uiState.value = viewModel.uiState.value.copy(performingAcceptCreditAgreement = false)
        when (result) {
            is Success -> onAgreementAccepted(viewModel.args.creditCheckResponse)
            is Failure -> handleFailure(result, viewModel)
        }
    }

    private suspend fun handleFailure(result: Failure, viewModel: CreditApplicationStepThreeViewModel) {
        // An expired session asks for the login dialog, an IOException emits a network error, and
        // any other exception emits a generic error message.
        when (result.exception) {
            is SessionExpiredException -> viewModel.setLoading(showLoginDialog = true)
            is IOException -> viewModel.documentEvents.emit(NetworkErrorMessage.INSTANCE)
            else -> viewModel.documentEvents.emit(ErrorCodeMessage(CreditStrings.generic_error_message))
        }
    }
}
