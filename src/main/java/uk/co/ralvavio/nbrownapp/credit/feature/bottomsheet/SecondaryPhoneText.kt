package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.PhoneNumberRow

@Composable
internal fun SecondaryPhoneText() {
    // Same number format as CallCentrePhoneText, but shown as the phone row alone, without the sheet.
    PhoneNumberRow("01632 960 002")
}
