/*
 * Shows DateOfBirthSheet with the helpline number read from the date_of_birth_helpline_number
 * string resource rather than a literal.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DateOfBirthSheet
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
internal fun DobHelplineText() {
    DateOfBirthSheet(stringResource(CreditStrings.date_of_birth_helpline_number))
}
