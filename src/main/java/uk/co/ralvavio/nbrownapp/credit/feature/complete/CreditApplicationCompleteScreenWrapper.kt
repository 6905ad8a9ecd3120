package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Passes the view model straight through and holds no state of its own.
 */
@Composable
fun CreditApplicationCompleteScreenWrapper(viewModel: CreditApplicationCompleteViewModel) {
    b_2.i(viewModel)
}
