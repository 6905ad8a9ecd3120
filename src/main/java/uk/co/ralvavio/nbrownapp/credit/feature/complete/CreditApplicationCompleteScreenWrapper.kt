/*
 * A public entry point that passes the view model straight to the complete screen and adds no
 * behaviour of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditApplicationCompleteScreen

@Composable
fun CreditApplicationCompleteScreenWrapper(viewModel: CreditApplicationCompleteViewModel) {
    CreditApplicationCompleteScreen(viewModel)
}
