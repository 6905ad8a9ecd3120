package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.s
import results.resultRecipient

/**
 * Bottom sheet that takes no arguments: argsFrom ignores the bundle and always returns Unit, so
 * the bare route is all it needs.
 */
object ExitConfirmationSheetDestination : CreditNavDestination,
    com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.k_2 {

    override val route = "exit_confirmation_bottom_sheet"
    override val name = "exit_confirmation_bottom_sheet"
    override val style = DestinationStyle.BottomSheet
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    override fun argsFrom(bundle: Bundle?): Any = Unit

    @Composable
    override fun DestinationScope<*>.Content() {
        // The recipient is typed to Boolean, so only Boolean results are received here.
        s(resultRecipient<Boolean>())
    }

}
