/*
 * Holds the view model and, when invoked as a composable, passes it to the declined screen
 * composable.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditApplicationDeclinedScreen

private class DeclinedScreenWrapper(private val viewModel: CreditApplicationDeclinedViewModel) {
    @Composable
    operator fun invoke() {
        CreditApplicationDeclinedScreen(viewModel)
    }
}
