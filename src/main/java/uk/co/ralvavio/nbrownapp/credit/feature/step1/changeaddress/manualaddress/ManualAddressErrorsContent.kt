package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.text.c3
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
) : @Composable () -> Unit {
    /**
     * Checks run in a fixed order, so messages stack as house/flat, street, town or city, then
     * postcode.
     */
    @Composable
    override fun invoke() {
        // One message covers house number, house name and flat, because this error is raised only
        // when all three are empty.
        if (uiState.errors.houseAndFlatError) {
            Text(
                text = c3(R.string.address_error_house_or_flat),
                color = AppColors.color10,
                fontWeight = FontWeight.t0,
                modifier = Modifier.f(48.dp)
            )

            // The shared error is reported once per field id, so a single message gives three
            // analytics events.
            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "houseNo",
                    errorMessage = c3(R.string.address_error_house_or_flat)
                )
            )
            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "houseName",
                    errorMessage = c3(R.string.address_error_house_or_flat)
                )
            )
            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "flatId",
                    errorMessage = c3(R.string.address_error_house_or_flat)
                )
            )
        }
        if (uiState.errors.streetError) {
            Text(
                text = c3(R.string.address_error_street),
                color = AppColors.color10,
                fontWeight = FontWeight.t0,
                modifier = Modifier.f(48.dp)
            )

            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "addressLine1",
                    errorMessage = c3(R.string.address_error_street)
                )
            )
        }
        if (uiState.errors.townOrCityError) {
            Text(
                text = c3(R.string.address_error_town_or_city),
                color = AppColors.color10,
                fontWeight = FontWeight.t0,
                modifier = Modifier.f(48.dp)
            )

            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "town",
                    errorMessage = c3(R.string.address_error_town_or_city)
                )
            )
        }
        if (uiState.errors.postCodeError) {
            Text(
                text = c3(R.string.manual_address_error_postcode),
                color = AppColors.color10,
                fontWeight = FontWeight.t0,
                modifier = Modifier.f(32.dp)
            )

            analyticsService.track(
                CreditApplicationErrorEvent(
                    fieldId = "postCode",
                    errorMessage = c3(R.string.manual_address_error_postcode)
                )
            )
        }
    }
}
