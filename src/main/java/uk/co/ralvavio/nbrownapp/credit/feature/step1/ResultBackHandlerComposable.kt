/*
 * Renders ManualAddressScreen with its use-this-address click wired to the address result
 * navigator given at construction; nothing else on the screen is set here.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.ManualAddressScreen
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Binds the address result navigator into a NavigateBackFunctionReference passed as
 * onUseThisAddressClick.
 */
class ResultBackHandlerComposable(
    private val resultBackNavigator: ResultBackNavigator<Address>,
) {
    @Composable
    operator fun invoke() {
        // A new reference object is created on every recomposition.
        ManualAddressScreen(
            onUseThisAddressClick = NavigateBackFunctionReference(resultBackNavigator),
        )
    }
}
