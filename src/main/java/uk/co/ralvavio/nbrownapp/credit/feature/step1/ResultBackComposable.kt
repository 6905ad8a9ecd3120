package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.y
import uk.co.ralvavio.nbrownapp.utils.Address

class ResultBackComposable(
    private val resultBackNavigator: ResultBackNavigator<Address>,
) {
    @Composable
    operator fun invoke() {
        // The manual address form; the address it confirms goes back through the navigator.
        y(onUseThisAddressClick = NavigateBackFunctionReference(resultBackNavigator))
    }
}
