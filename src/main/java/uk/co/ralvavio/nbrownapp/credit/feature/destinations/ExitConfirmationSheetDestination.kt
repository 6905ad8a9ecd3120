/*
 * Declares an argument-free bottom-sheet destination for confirming an exit. Because it is also a
 * DirectionDestinationSpec, the object itself serves as the navigation direction. argsFrom returns
 * Unit whatever bundle it gets. Content hosts ExitConfirmationBottomSheet and hands it a navigator
 * that returns a Boolean to the caller.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.scope.resultBackNavigator
import kotlinx.coroutines.flow.internal.ExitConfirmationBottomSheet

object ExitConfirmationSheetDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {

    /**
     * With no arguments, the route and the baseRoute are the same string.
     */
    override val route = "exit_confirmation_bottom_sheet"
    override val baseRoute = "exit_confirmation_bottom_sheet"
    override val style: DestinationStyle = DestinationStyleBottomSheet
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * There is nothing to read, so any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator is typed to Boolean: true continues the application, false closes the
        // sheet; cancelling the application finishes the activity from the sheet itself.
        ExitConfirmationBottomSheet(resultBackNavigator<Boolean>())
    }

}
