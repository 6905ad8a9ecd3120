/*
 * A callback that pops the navigator's current destination off the back stack each time it is
 * invoked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

internal class NavigateBackAction(
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
