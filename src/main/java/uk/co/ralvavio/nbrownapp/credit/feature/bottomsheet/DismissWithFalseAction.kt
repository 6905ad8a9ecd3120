/*
 * Callable object that, when invoked, leaves the current destination and returns false to the
 * caller through ResultBackNavigator.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import com.ramcosta.composedestinations.result.ResultBackNavigator

class DismissWithFalseAction(
    private val resultBackNavigator: ResultBackNavigator<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resultBackNavigator.navigateBack(false, false)
    }
}
