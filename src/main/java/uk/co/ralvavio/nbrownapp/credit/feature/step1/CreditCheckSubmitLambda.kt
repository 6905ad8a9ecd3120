/*
 * Turns the address step's state into a credit check: it works out the years and months since the
 * chosen start date, maps the optional previous address into request form, and sends both with the
 * view model's cart to the repository. Once the call returns it clears the in-progress flag, then
 * routes the outcome: a FAIL status goes to the declined callback, any other success goes to the
 * success callback, and failures become a login dialog or a snackbar message. The start year,
 * start month and home address must be set before invoking, or the non-null assertions throw.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import creditcheck.CreditCheckResult
import java.io.IOException
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Submits the applicant's time at the current address, previous address and cart for a credit check.
 */
class CreditCheckSubmitLambda(
    private val viewModel: CreditApplicationStepOneViewModel,
    private val addressesUiState: AddressesUiState,
    private val onCreditCheckDeclined: () -> Unit,
    private val onCreditCheckSuccess: (String, Address, CreditCheckResponse) -> Unit,
) {
    suspend operator fun invoke() {
        // months between first day of current month and start date
        val startYear = addressesUiState.startYear!!.value
        // Both the start year and the start month must be non-null here, or this throws before any
        // request is sent.
        val startMonth = addressesUiState.startMonth!!.value
        val startDate = LocalDateTime.of(startYear, startMonth, 1, 0, 0)

        // Both dates sit at midnight on the first of a month, so the differences below count whole
        // calendar months only; a start in a later month than today gives negative values.
        val currentDate = LocalDateTime.now().withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
        // YEARS.between counts only whole years.
        val years = ChronoUnit.YEARS.between(startDate, currentDate).toInt()
        // Subtracting the whole years leaves the remaining months. For example, a start in March
        // of one year and today in January three years later gives 34 whole months and 2 whole
        // years, so 2 years and 10 months.
        val months = ChronoUnit.MONTHS.between(startDate, currentDate).toInt() - years * 12
        val timeAtCurrentAddress = CreditCheckRequest.TimeAtCurrentAddress(years, months)

        // With no previous address the request field is null; otherwise every address field is
        // copied across one for one.
        val previousAddress = addressesUiState.previousAddress?.let {
            CreditCheckRequest.PreviousAddress(
                it.flatNumber,
                it.houseName,
                it.houseNumber,
                it.addressLine1,
                it.addressLine2,
                it.addressLine3,
                it.town,
                it.county,
                it.postcode,
                it.isoCountryCode
            )
        }

        val basket = viewModel.cart
        // The repository must actually be a CreditRepositoryImpl, since the cast throws for any
        // other implementation.
        val result = (viewModel.creditRepository as CreditRepositoryImpl).checkCredit(
            timeAtCurrentAddress,
            previousAddress,
            basket
        )
        // The flag is cleared before the outcome is examined, so it is reset on success and
        // failure alike.
        viewModel.uiState.value = viewModel.uiState.value.copy(performingCreditCheck = false)

        when (result) {
            is Success -> {
                val creditCheckResponse = result.value as CreditCheckResponse
                // Only FAIL counts as a decline; every other status is handed to the success
                // callback.
                if (creditCheckResponse.status == CreditCheckResult.FAIL) {
                    onCreditCheckDeclined()
                } else {
                    // The home address must be non-null here, and the applicant's full name comes
                    // from the view model's auth state.
                    onCreditCheckSuccess(viewModel.authState.fullName, addressesUiState.homeAddress!!, creditCheckResponse)
                }
            }

            is Failure -> {
                val error = result.exception
                // The branches are tried in order, so session expiry is matched before the
                // IOException check, and anything else falls through to the generic message.
                when {
                    error is SessionExpiredException -> {
                        // Only the login dialog flag changes; no snackbar is shown for an expired
                        // session.
                        viewModel.uiState.value = viewModel.uiState.value.copy(showLoginDialog = true)
                    }

                    error is IOException -> {
                        viewModel.snackbarEvents.emit(NetworkErrorMessage.INSTANCE)
                    }

                    else -> {
                        viewModel.snackbarEvents.emit(ErrorCodeMessage(CreditStrings.generic_error_message))
                    }
                }
            }
        }
    }
}
