package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.y

/**
 * Binds the Boolean result navigator into a NavigateBackFunctionReference passed as onNavigate.
 */
class ResultBackHandlerComposable(
    private val resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    @Composable
    operator fun invoke() {
        y(
            onNavigate = NavigateBackFunctionReference(resultBackNavigator),
        )
    }
}
