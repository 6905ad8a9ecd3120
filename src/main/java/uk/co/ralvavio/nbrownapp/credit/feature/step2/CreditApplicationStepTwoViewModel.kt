package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import app.context.Helpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.b_2
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

/**
 * The saved state must hold CustomerDetails and the service must be a BuildConfigServiceImpl, or
 * the casts throw during construction.
 */
class CreditApplicationStepTwoViewModel(
    val analyticsService: AnalyticsTracker,
    buildConfigService: BuildConfigService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Navigation arguments restored from the saved state
    val customerDetails: CustomerDetails = b_2.k0(CustomerDetails::class.java, savedStateHandle) as CustomerDetails

    /**
     * Starts with no limit choice and no error; the limit is shown with a pound sign, as in the
     * previews' "£400".
     */
    val uiState = MutableStateFlow(
        CreditApplicationStepTwoUiState(
            creditAccountTitle = (buildConfigService as BuildConfigServiceImpl).buildConfig.creditAccountTitle(),
            creditLimitValue = Helpers.concat(symbol = "\u00A3", value = customerDetails.creditCheckResponse.creditLimit),
            creditLimitSelection = CreditLimitSelection.NONE,
            hasError = false,
        )
    )

}
