/*
 * Turns the credit check response from saved state into display-ready ui state for the completed
 * screen. All of this work happens once, at construction. The limit and the rate become strings
 * here, so composables only render them.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditApplicationCompleteViewModel(
    buildConfigService: BuildConfigService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val uiState: MutableStateFlow<CreditApplicationCompleteUiState>

    init {
        // The non-null assertion throws when the "creditCheckResponse" entry is missing, so every
        // navigation to this screen has to supply it.
        val creditCheckResponse =
            CreditCompleteArgs(savedStateHandle.get<CreditCheckResponse>("creditCheckResponse")!!).creditCheckResponse
        val creditStatus = creditCheckResponse.status
        val creditLimit = buildString {
            append("£")
            append(creditCheckResponse.creditLimit)
            // An assumed pass marks the limit with an asterisk. For example, a limit of 400 gives
            // £400*, while a pass with 100 gives £100.
            append(if (creditStatus == CreditCheckResult.ASSUMED_PASS) "*" else "")
        }

        // For example, a rate of 34.9 becomes "34.9% (variable)".
        val apr = buildString {
            append(creditCheckResponse.variableApr)
            append("% (variable)")
        }
        // The injected service must be a BuildConfigServiceImpl, or this cast throws.
        val creditBrandName = (buildConfigService as BuildConfigServiceImpl).buildConfig.brandName()

        // The last flag is always true here, and nothing in this class changes the flow after
        // init.
        uiState = MutableStateFlow(
            CreditApplicationCompleteUiState(
                creditStatus,
                creditLimit,
                apr,
                creditBrandName,
                true,
            ),
        )
    }
}
