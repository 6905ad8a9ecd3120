/*
 * Declares the destination shown when a credit application finishes. A whole CreditCheckResponse
 * travels as one path argument through the custom CreditCheckResponseNavType. invoke serializes
 * the response into the route, and both argsFrom overloads decode it back, throwing
 * RuntimeException when it is missing. Content does not pass the decoded response on; it only
 * shows CreditApplicationCompleteScreen.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.coroutines.flow.internal.CreditApplicationCompleteScreen
import app.bundle.CreditCheckResponseNavType
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditCompleteArgs

object CreditApplicationCompleteDestination : CreditNavDestination<CreditCompleteArgs> {

    /**
     * Object properties initialize in declaration order, so baseRoute must stay above route, which
     * interpolates it.
     */
    override val baseRoute = "credit_application_complete_screen"
    override val route = "$baseRoute/{creditCheckResponse}"
    override val style = DestinationStyle.Default
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("creditCheckResponse") { type = CreditCheckResponseNavType },
        )
    override val deepLinks: List<NavDeepLink> = listOf()

    override fun argsFrom(bundle: Bundle?): CreditCompleteArgs {
        val creditCheckResponse: CreditCheckResponse =
            CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditCompleteArgs(creditCheckResponse)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CreditCompleteArgs = CreditCompleteArgs(
        CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
    )

    /**
     * The entire response is serialized into a single path segment, so it has to round-trip
     * through the same nav type that argsFrom uses.
     */
    override fun invoke(navArgs: CreditCompleteArgs): Direction =
        Direction("$baseRoute/${CreditCheckResponseNavType.serializeValue(navArgs.creditCheckResponse)}")

    @Composable
    override fun DestinationScope<CreditCompleteArgs>.Content() {
        // No navigation arguments reach the screen.
        CreditApplicationCompleteScreen()
    }

}
