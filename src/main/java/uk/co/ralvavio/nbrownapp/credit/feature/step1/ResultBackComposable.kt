package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.ManualAddressBottomSheet
import uk.co.ralvavio.nbrownapp.utils.Address

class ResultBackComposable(
    private val resultBackNavigator: ResultBackNavigator<Address>,
) {
    @Composable
    operator fun invoke() {
        // Only forwards the address result navigator; no callbacks or state are added here.
        ManualAddressBottomSheet(resultBackNavigator)
    }
}
