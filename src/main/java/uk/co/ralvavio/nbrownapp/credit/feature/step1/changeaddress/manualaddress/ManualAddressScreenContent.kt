package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.ManualAddressForm

/**
 * Hands the state and both callbacks straight to ManualAddressForm; it adds no logic of its own.
 */
internal class ManualAddressScreenContent(
    private val uiState: ManualAddressUiState,
    private val onManualAddressFieldChange: (ManualAddressField, String) -> Unit,
    private val onUseThisAddressClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ManualAddressForm(
            uiState = uiState,
            onManualAddressFieldChange = onManualAddressFieldChange,
            onUseThisAddressClick = onUseThisAddressClick,
        )
    }
}
