/*
 * Declares a bottom-sheet destination that takes one integer, documentIndex, in its path. It hands
 * that index to StepOneScreen along with the navigator and the step-one view model. Arguments are
 * decoded from either a Bundle or a SavedStateHandle into DocumentNavArgs. invoke builds the
 * matching route, so the index passed in is the one the sheet receives.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import kotlinx.coroutines.flow.internal.StepOneScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntNavType
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel

object TermsAndConditionsBottomSheetDestination : CreditNavDestination<DocumentNavArgs> {
    const val routeName = "terms_and_conditions_bottom_sheet"
    override val baseRoute = routeName
    override val route = "$baseRoute/{documentIndex}"
    override val arguments = listOf(
        navArgument("documentIndex") { type = IntNavType }
    )
    override val style: DestinationStyle = DestinationStyleBottomSheet
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * A null bundle or a missing index throws rather than falling back to some default document.
     */
    override fun argsFrom(bundle: Bundle?): DocumentNavArgs {
        val documentIndex = IntNavType.safeGet(bundle, "documentIndex")
            ?: throw RuntimeException("'documentIndex' argument is mandatory, but was not present!")
        return DocumentNavArgs(documentIndex)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): DocumentNavArgs = DocumentNavArgs(
        IntNavType.get(savedStateHandle, "documentIndex")
            ?: throw RuntimeException("'documentIndex' argument is mandatory, but was not present!")
    )

    /**
     * For example, a documentIndex of 2 gives terms_and_conditions_bottom_sheet/2, which fills the
     * {documentIndex} placeholder in route.
     */
    override fun invoke(navArgs: DocumentNavArgs): Direction =
        Direction("$baseRoute/${IntNavType.serializeValue(navArgs.documentIndex)}")

    @Composable
    override fun DestinationScope<DocumentNavArgs>.Content() {
        // Dependencies available to this destination, used to look up the view model
        val provider = buildDependencies()
        // StepOneScreen reads the decoded index from navArgs, so the index given to invoke selects
        // the document shown.
        StepOneScreen(destinationsNavigator, provider.require<CreditApplicationStepOneViewModel>(), navArgs.documentIndex)
    }

}
