/*
 * Binds a manual-address view model and a use-this-address callback, so the manual address screen
 * can be invoked as a composable with no arguments.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.ManualAddressScreen
import uk.co.ralvavio.nbrownapp.utils.Address

class ManualAddressFormWrapper(
    private val viewModel: ManualAddressViewModel,
    private val onUseThisAddressClick: (Address) -> Unit
) {
    @Composable
    operator fun invoke() {
        ManualAddressScreen(
            model = viewModel,
            onUseThisAddressClick = onUseThisAddressClick
        )
    }
}
