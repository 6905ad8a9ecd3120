/*
 * Works the same as DismissWithFalseAction: invoking it navigates back and hands false to the
 * previous destination.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import com.ramcosta.composedestinations.result.ResultBackNavigator

class DismissWithFalseAction2(
    private val resultBackNavigator: ResultBackNavigator<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resultBackNavigator.navigateBack(false, false)
    }
}
