/*
 * Holds the screen state as a mutable flow, set once at construction to navigation arguments that
 * carry the brand name from the build config service.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.lifecycle.ViewModel
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow

class CreditApplicationDeclinedViewModel(buildConfigService: BuildConfigService) : ViewModel() {

    val uiState = MutableStateFlow(DeclinedNavArgs((buildConfigService as BuildConfigServiceImpl).brandName()))

}
