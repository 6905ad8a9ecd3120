/*
 * Renders DateOfBirthSheet with a call-centre number given as a fixed string.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DateOfBirthSheet

@Composable
internal fun CallCentrePhoneText() {
    DateOfBirthSheet("01632 960 001")
}
