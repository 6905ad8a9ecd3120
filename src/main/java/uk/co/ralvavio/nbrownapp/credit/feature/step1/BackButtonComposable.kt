package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object BackButtonComposable {
    @Composable
    operator fun invoke() {
        // The description lets screen readers announce this icon in the user's language.
        Icon(d3_2.L1(y.a_2.a), contentDescription = stringResource(CreditStrings.back_button_description))
    }
}
