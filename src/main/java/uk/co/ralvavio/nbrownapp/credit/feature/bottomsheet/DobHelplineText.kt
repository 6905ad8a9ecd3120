package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.foundation.text.c3
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.M
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * The helpline number is read from shared credit strings, not hard-coded.
 */
@Composable
internal fun DobHelplineText() {
    M(c3(CreditStrings.date_of_birth_helpline_number))
}
