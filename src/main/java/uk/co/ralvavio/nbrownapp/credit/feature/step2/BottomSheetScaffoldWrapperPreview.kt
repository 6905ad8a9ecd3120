package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.EligibilityErrorCard

/**
 * Shows the eligibility error card rather than the sheet the non-preview scaffold wrapper shows.
 */
@Composable
fun BottomSheetScaffoldWrapperPreview() {
    EligibilityErrorCard()
}
