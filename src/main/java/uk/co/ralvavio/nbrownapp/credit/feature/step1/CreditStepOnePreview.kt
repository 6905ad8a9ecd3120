/*
 * Builds a fixed step-one UI state and renders StepOneContent with it for preview. It passes the
 * empty destinations navigator in place of real navigation.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.flowOf
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator as PreviewEngine
import uk.co.ralvavio.nbrownapp.utils.Address

private object CreditStepOnePreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val homeAddress = Address(
            addressLine1 = "add1 2",
            addressLine2 = "add2 2",
            town = "add3 2",
            postcode = "postcode 2",
        )

        // startYear comes from Year.now(), so on every run the preview's address start lies three
        // years back from the current year.
        val mockUiState = CreditApplicationStepOneUiState(
            creditAccountTitle = "BrandName",
            dateOfBirth = LocalDate.of(2000, 2, 1),
            addressesUiState = AddressesUiState(
                startMonth = Month.JANUARY,
                startYear = Year.now().minusYears(3),
                homeAddress = homeAddress
            ),
            performingCreditCheck = true,
            showLoginDialog = false,
        )
        // Every callback is a lambda that does nothing, and both flows are flowOf() with no
        // elements. Nothing tapped or emitted in the preview reaches a handler.
        StepOneContent(
            PreviewEngine,
            mockUiState,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { },
            {},
            {},
            flowOf(),
            flowOf(),
        )
    }
}
