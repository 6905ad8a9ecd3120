package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Always passes false to the result navigator, whatever the screen state.
 */
class DismissResultAction(
    private val resultBackNavigator: ResultBackNavigator<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resultBackNavigator.navigateBack(result = false)
    }
}
