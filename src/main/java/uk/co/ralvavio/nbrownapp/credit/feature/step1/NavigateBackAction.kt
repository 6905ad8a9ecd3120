package uk.co.ralvavio.nbrownapp.credit.feature.step1

import navigation.Navigator

/**
 * Keeps the navigator it was built with and calls navigateBack on it each time it runs.
 */
private class NavigateBackAction(
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}
