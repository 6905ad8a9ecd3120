package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ramcosta.composedestinations.result.ResultRecipient
import navigation.Navigator

/**
 * Restart lambda that calls the screen again with the same arguments. OR-ing 1 into changed stops
 * the call from being skipped.
 */
internal class StepThreeScreenWrapper(
    private val navigator: Navigator,
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val exitBottomSheetResultRecipient: ResultRecipient<CreditBottomSheetDestination, ExitBottomSheetResult>,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        CreditApplicationStepThreeScreen(navigator = navigator, viewModel = viewModel, exitBottomSheetResultRecipient = exitBottomSheetResultRecipient, p = p1, changed = updateChangedFlags(changed or 1), default = default)
    }
}
