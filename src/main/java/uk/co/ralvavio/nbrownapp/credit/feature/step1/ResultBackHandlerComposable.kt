package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.z
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Shows the manual address sheet again with the same address result navigator.
 */
class ResultBackHandlerComposable(
    private val resultBackNavigator: ResultBackNavigator<Address>,
) {
    @Composable
    operator fun invoke() {
        z(resultBackNavigator)
    }
}
