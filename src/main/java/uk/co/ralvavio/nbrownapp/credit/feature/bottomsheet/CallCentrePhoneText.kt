package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.M

@Composable
internal fun CallCentrePhoneText() {
    // This number is hard-coded, unlike the helpline number from shared strings.
    M("01632 960 001")
}
