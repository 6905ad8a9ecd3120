/*
 * Wraps a call to StepOneScreen in an object of composable function type. The navigator, view
 * model and document index given at construction can then be passed around and rendered later by
 * invoking it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.StepOneScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

internal class DocumentSectionContent(
    private val navigator: Navigator,
    private val viewModel: CreditApplicationStepOneViewModel,
    private val documentIndex: Int,
    private val changed: Int
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows the document section again with the same arguments
        StepOneScreen(
            navigator,
            viewModel,
            documentIndex
        )
    }
}
