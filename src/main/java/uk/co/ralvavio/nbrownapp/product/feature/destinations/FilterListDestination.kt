/*
 * Defines the filter list route, which carries a mandatory groupName string and shows the filter
 * sheet for that group. invoke serializes the name into the route, and argsFrom rebuilds NavArgs
 * from a Bundle or a SavedStateHandle, throwing when the name is absent. Content takes the sheet's
 * model from the built dependencies rather than from the arguments.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.GroupFilterSheet

object FilterListDestination : ProductDestinationSpec<NavArgs> {

    override val baseRoute = "filter_list"

    /**
     * For example, invoke(NavArgs("Size")) produces "filter_list/Size", and argsFrom reads "Size"
     * back under the same key.
     */
    override val route = "$baseRoute/{groupName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("groupName") {
                type = StringNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle or a missing key gives null here, which becomes a RuntimeException, so a
        // NavArgs never holds a missing name.
        val groupName = StringNavType.safeGet(bundle, "groupName")
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return NavArgs(groupName)
    }

    override fun invoke(navArgs: NavArgs): Direction =
        Direction("$baseRoute/${StringNavType.serializeValue("groupName", navArgs.groupName)}")

    /**
     * This is the saved-state counterpart of the bundle overload, with the same key and the same
     * failure.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val groupName = StringNavType.get(savedStateHandle, "groupName")
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return NavArgs(groupName)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // require looks up a dependency of the type the model parameter expects and fails if none
        // was provided, so whoever opens this destination must supply it.
        GroupFilterSheet(model = buildDependencies().require(), groupName = navArgs.groupName)
    }
}
