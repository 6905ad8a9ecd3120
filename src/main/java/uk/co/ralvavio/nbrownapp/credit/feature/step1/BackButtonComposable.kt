/*
 * Draws the filled back-arrow icon with a localised content description for accessibility. It has
 * no click handling, so the caller must make it clickable.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object BackButtonComposable {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(CreditStrings.back_button_description))
    }
}
