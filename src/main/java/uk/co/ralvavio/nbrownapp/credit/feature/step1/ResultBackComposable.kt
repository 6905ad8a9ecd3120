package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.z

class ResultBackComposable(
    private val resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Only forwards the Boolean result navigator; no callbacks or state are added here.
        z(resultBackNavigator)
    }
}
