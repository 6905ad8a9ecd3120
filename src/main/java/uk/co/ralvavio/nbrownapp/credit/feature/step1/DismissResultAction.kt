package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Closes the sheet with no result, whatever the screen state.
 */
class DismissResultAction(
    private val resultBackNavigator: ResultBackNavigator<*>,
) : () -> Unit {
    override fun invoke() {
        resultBackNavigator.navigateBack(onlyIfResumed = false)
    }
}
