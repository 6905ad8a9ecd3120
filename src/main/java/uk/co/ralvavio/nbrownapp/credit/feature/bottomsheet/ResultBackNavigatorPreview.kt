package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.internal.DateOfBirthSheet
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
internal fun DateOfBirthBottomSheetPreview() {
    // The sheet needs no navigation host, so the preview renders it on its own.
    DateOfBirthSheet(stringResource(CreditStrings.date_of_birth_helpline_number))
}
