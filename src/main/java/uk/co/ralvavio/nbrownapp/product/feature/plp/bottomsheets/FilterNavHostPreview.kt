package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

/** The filter nav host over the view model Hilt gives, as the sheet destinations' own default (NavHostPreviewContent). */
@Composable
fun FilterNavHost() {
    FilterNavHost(viewModel = hiltViewModel())
}
