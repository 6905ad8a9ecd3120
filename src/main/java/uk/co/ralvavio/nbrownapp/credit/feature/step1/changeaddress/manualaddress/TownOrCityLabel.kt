/*
 * A composable label that shows the localized town-or-city string, usable wherever a no-argument
 * composable function value is expected.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

object TownOrCityLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(
                CreditStrings.town_or_city
            )
        )
    }
}
