/*
 * Holds a manual-address view model and a result back navigator. When invoked as a composable, it
 * hands both to the manual address route, which uses the navigator to return an IdAddress result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.ManualAddressRoute
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

class ManualAddressScreenWrapper(
    private val viewModel: ManualAddressViewModel,
    private val resultBackNavigator: ResultBackNavigator<IdAddress>,
) {
    @Composable
    operator fun invoke() {
        ManualAddressRoute(
            model = viewModel,
            resultBackNavigator = resultBackNavigator
        )
    }
}
