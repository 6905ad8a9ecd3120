package uk.co.ralvavio.nbrownapp.credit.feature.declined

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Captures the view model now so the composable can be invoked later without arguments.
 */
private class DeclinedScreenWrapper(private val viewModel: CreditApplicationDeclinedViewModel) {
    @Composable
    operator fun invoke() {
        b_2.k(viewModel)
    }
}
