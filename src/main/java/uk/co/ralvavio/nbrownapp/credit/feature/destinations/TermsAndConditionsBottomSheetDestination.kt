package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.b_2
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntNavType
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel

object TermsAndConditionsBottomSheetDestination : CreditNavDestination<DocumentNavArgs> {
    /**
     * The placeholder name must match the declared argument and the key read in parseArguments, or
     * the index is never found.
     */
    override val route = "terms_and_conditions_bottom_sheet/{documentIndex}"
    override val routeName = "terms_and_conditions_bottom_sheet"
    override val arguments = listOf(
        navArgument("documentIndex", IntNavArgumentConfig)
    )
    override val style: DestinationStyle = com.ramcosta.composedestinations.spec.f_2
    override val deepLinks = emptyList<NavDeepLink>()

    override fun parseArguments(bundle: Bundle): DocumentNavArgs {
        // A missing index throws instead of defaulting, so a bad navigation fails at once rather
        // than showing the wrong document.
        val documentIndex = IntNavType.safeGet(bundle, "documentIndex")
            ?: throw RuntimeException("'documentIndex' argument is mandatory, but was not present!")
        return DocumentNavArgs(
            documentIndex = documentIndex,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<DocumentNavArgs>) {
        scope as com.ramcosta.composedestinations.scope.f_2<*>
        // Dependencies available to this destination, used to look up the view model
        val provider = scope.f()

        // This cast holds only if the scope carries this destination's own parsed DocumentNavArgs.
        val navArgs = scope.a.value as DocumentNavArgs
        b_2.H(scope.h(), provider.require(CreditApplicationStepOneViewModel::class), navArgs.documentIndex)
    }

}
