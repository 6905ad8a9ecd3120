package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.result.l_2
import common.RuntimeHelpers
import kotlin.jvm.functions.Function2
import navigation.Navigator

/**
 * Holds every argument of CreditApplicationStepOneScreen so the screen can be recomposed with the
 * same recipients and view model.
 */
class StepOneScreenContent(private val navigator: Navigator, private val manualPreviousAddressResultRecipient: l_2, private val dateOfBirthBottomSheetRecipient: l_2, private val exitBottomSheetResultRecipient: l_2, private val changeHomeAddressBottomSheetResultRecipient: l_2, private val viewModel: CreditApplicationStepOneViewModel, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * boxRegion is unused; the captured flags, with bit 0 set, are forwarded.
     */
    override fun invoke(previewEngine: Composer, boxRegion: Int) {
        CreditApplicationStepOneScreen(navigator, manualPreviousAddressResultRecipient, dateOfBirthBottomSheetRecipient, exitBottomSheetResultRecipient, changeHomeAddressBottomSheetResultRecipient, viewModel, previewEngine, RuntimeHelpers.updateChangedFlags(changed or 1))
    }
}
