/*
 * Holds the step two state: it reads the customer's name, address and credit check result from the
 * saved navigation state, then seeds a state flow from them and the build config.
 * CreditLimitSelectionHandler later writes to that flow and reports choices through
 * analyticsService.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

/**
 * Construction requires the "customerName", "customerAddress" and "creditCheckResponse" keys in
 * savedStateHandle; each !! throws NullPointerException if its key is absent.
 */
class CreditApplicationStepTwoViewModel(
    val analyticsService: AnalyticsTracker,
    buildConfigService: BuildConfigService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Navigation arguments restored from the saved state
    val customerDetails: CustomerDetails = CustomerDetails(savedStateHandle.get<String>("customerName")!!, savedStateHandle.get<Address>("customerAddress")!!, savedStateHandle.get<CreditCheckResponse>("creditCheckResponse")!!)

    /**
     * Starts with no selection and no error; the limit gets a pound sign prefix, so a creditLimit
     * of 400 shows as £400.
     */
    val uiState = MutableStateFlow(
        CreditApplicationStepTwoUiState(
            creditAccountTitle = (buildConfigService as BuildConfigServiceImpl).buildConfig.creditAccountTitle(),
            creditLimitValue = "\u00A3" + customerDetails.creditCheckResponse.creditLimit,
            creditLimitSelection = CreditLimitSelection.NONE,
            hasError = false,
        )
    )

}
