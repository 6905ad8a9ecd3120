package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.g

@Composable
internal fun SecondaryPhoneText() {
    // Same number format as CallCentrePhoneText, but rendered through g, not M.
    g("01632 960 002")
}
