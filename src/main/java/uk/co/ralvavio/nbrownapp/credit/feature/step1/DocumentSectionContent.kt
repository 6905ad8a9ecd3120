package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.internal.b_2
import navigation.Navigator

/**
 * Holds the section's arguments so it can be recomposed later with the same navigator, view model
 * and document index.
 */
internal class DocumentSectionContent(
    private val navigator: Navigator,
    private val viewModel: CreditApplicationStepOneViewModel,
    private val documentIndex: Int,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; only the captured value, with bit 0 set, is passed on.
     */
    override fun invoke(previewEngine: Composer, boxRegion: Int) {
        // Restarts the document section with the original change flags marked as forced
        b_2.H(
            navigator,
            viewModel,
            documentIndex,
            previewEngine,
            RuntimeHelpers.updateChangedFlags(changed or 1)
        )
    }
}
