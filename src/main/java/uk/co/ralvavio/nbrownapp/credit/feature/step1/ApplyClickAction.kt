/*
 * Handles the step-one apply click by logging the APPLY_STEP1 CTA event on every invoke. It then
 * starts a credit check only if none is running, the address section reports complete, and home
 * address, start year and start month are all set. It marks the view model state as checking, then
 * launches CreditCheckSubmitLambda with actions for step two and the declined screen.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

class ApplyClickAction(
    private val analyticsService: AnalyticsTracker,
    private val viewModel: CreditApplicationStepOneViewModel,
    private val uiState: State<CreditApplicationStepOneUiState>,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        analyticsService.trackEvent(
            CreditApplicationCtaEvent(CreditApplicationLabel.APPLY_STEP1),
        )
        when {
            // A click during a running check or with an incomplete address section does nothing
            // beyond the analytics event.
            uiState.value.performingCreditCheck || !uiState.value.addressesUiState.isComplete -> {}
            else -> {
                val navigateToStepTwo = NavigateToStepTwoAction(navigator = navigator)
                val navigateToDestination = NavigateToDestinationAction(navigator = navigator)
                // The flag below is written to the view model's MutableStateFlow, since the State
                // field is read-only.
                val mutableUiState: MutableStateFlow<CreditApplicationStepOneUiState> = viewModel.uiState
                val addressesUiState = mutableUiState.value.addressesUiState
                // The check only starts once every required entry is set
                if (addressesUiState.homeAddress != null && addressesUiState.startYear != null &&
                    addressesUiState.startMonth != null
                ) {
                    mutableUiState.value = mutableUiState.value.copy(performingCreditCheck = true)
                    // Running in viewModelScope ties the submit to the view model's lifetime, not
                    // to the composable.
                    viewModel.viewModelScope.launch {
                        CreditCheckSubmitLambda(
                            viewModel,
                            addressesUiState,
                            navigateToDestination,
                            navigateToStepTwo,
                        )()
                    }
                }
            }
        }
    }
}
