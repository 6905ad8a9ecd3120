/*
 * A composable label that shows the localized street string, usable as a no-argument composable
 * function value.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object StreetLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = stringResource(CreditStrings.street))
    }
}
