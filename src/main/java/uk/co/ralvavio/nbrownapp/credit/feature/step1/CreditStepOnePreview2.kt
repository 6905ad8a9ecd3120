/*
 * Renders StepOneContent with fixed sample data, so the step one layout can be shown without a
 * view model or real navigation. The object is itself the composable lambda. Its invoke builds one
 * Address, wraps it in an AddressesUiState, and places that inside a
 * CreditApplicationStepOneUiState before handing it over.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.flowOf
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator as PreviewEngine
import uk.co.ralvavio.nbrownapp.utils.Address

internal object CreditStepOnePreview2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val address = Address(
            addressLine1 = "add1 3",
            addressLine2 = "add2 3",
            town = "add3 3",
            postcode = "postcode 3"
        )
        // The start year comes from the clock each time this composes, so the preview shows a
        // start of January one year before the current year, not a fixed year.
        val formData = AddressesUiState(
            homeAddress = address,
            startMonth = Month.JANUARY,
            startYear = Year.now().minusYears(1)
        )
        // Both event flows are empty, so the preview never receives a message or a downloaded
        // file.
        StepOneContent(
            PreviewEngine,
            CreditApplicationStepOneUiState(
                creditAccountTitle = "BrandName",
                dateOfBirth = LocalDate.of(2000, 2, 1),
                addressesUiState = formData,
                performingCreditCheck = false,
                showLoginDialog = false
            ),
            NoOpMonthHandler,
            NoOpYearHandler,
            NoOpStringHandler,
            NoOpSearchResultSelectHandler,
            NoOpVoidFunction,
            NoOpVoidFunctionB,
            ItemNullCheckLambdaB,
            EmptyActionTwo,
            EmptyActionFour,
            EmptyUnitAction2,
            NoOpUnitAction2,
            flowOf(),
            flowOf()
        )
    }
}
