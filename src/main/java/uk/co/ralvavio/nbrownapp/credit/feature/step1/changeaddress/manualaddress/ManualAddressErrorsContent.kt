/*
 * Draws one bold error line for each raised flag in uiState.errors, checking them in a fixed
 * order: house-or-flat, street, town, postcode. Each shown error is also reported to the
 * AnalyticsTracker as CreditApplicationErrorEvent records. ManualAddressUiState computes the
 * flags, and this class only reads them and never changes state, so nothing appears before the
 * user has submitted. Each block pairs a Text with a LaunchedEffect, so the analytics follow what
 * is on screen.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

// Shows the message for each invalid address field and reports it to analytics.
internal class ManualAddressErrorsContent(
    private val uiState: ManualAddressUiState,
    private val analyticsService: AnalyticsTracker
) {
    @Composable
    operator fun invoke() {
        // Raised only when flat number, house name and house number are all empty, so one message
        // covers all three fields.
        if (uiState.errors.houseAndFlatError) {
            Text(
                text = stringResource(R.string.address_error_house_or_flat),
                color = Color(AppColors.color10.toULong()),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 48.dp)
            )

            // Resolved here because stringResource is composable and cannot be called inside the
            // LaunchedEffect coroutine.
            val houseMessage = stringResource(R.string.address_error_house_or_flat)
            // Keyed on Unit, so the events fire once when this branch enters composition, not on
            // every recomposition; they fire again only if the error clears and then returns.
            LaunchedEffect(Unit) {
                // Sends three events with the same message, one per category, so each of the three
                // fields is counted as failing.
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "houseNo",
                        errorMessage = houseMessage
                    )
                )
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "houseName",
                        errorMessage = houseMessage
                    )
                )
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "flatId",
                        errorMessage = houseMessage
                    )
                )
            }
        }
        // Street maps to addressLine1 only; an empty addressLine2 never raises an error.
        if (uiState.errors.streetError) {
            Text(
                text = stringResource(R.string.address_error_street),
                color = Color(AppColors.color10.toULong()),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 48.dp)
            )

            val streetMessage = stringResource(R.string.address_error_street)
            LaunchedEffect(Unit) {
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "addressLine1",
                        errorMessage = streetMessage
                    )
                )
            }
        }
        // Follows the same pattern as the street block: one Text, one resolved message and one
        // event under the town category.
        if (uiState.errors.townOrCityError) {
            Text(
                text = stringResource(R.string.address_error_town_or_city),
                color = Color(AppColors.color10.toULong()),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 48.dp)
            )

            val townMessage = stringResource(R.string.address_error_town_or_city)
            LaunchedEffect(Unit) {
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "town",
                        errorMessage = townMessage
                    )
                )
            }
        }
        if (uiState.errors.postCodeError) {
            Text(
                text = stringResource(R.string.manual_address_error_postcode),
                color = Color(AppColors.color10.toULong()),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 32.dp)
            )

            val postCodeMessage = stringResource(R.string.manual_address_error_postcode)
            // Each flag has its own effect, so several errors raised together each report on their
            // own.
            LaunchedEffect(Unit) {
                analyticsService.trackEvent(
                    CreditApplicationErrorEvent(
                        errorCategory = "postCode",
                        errorMessage = postCodeMessage
                    )
                )
            }
        }
    }
}
