/*
 * Compose preview of step one with every address field filled: a home address, a start date of
 * January in the year before the current one, and a previous address, with the login dialog
 * hidden. All callbacks passed to StepOneContent come from this package, the navigator is an empty
 * one, and both event flows are empty.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.flowOf
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator as PreviewEngine
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.utils.Address

@Composable
fun CreditStepOnePreviewWithDates() {
    // Year.now() ties the start date to the clock, so the gap always stays one year plus the
    // months elapsed in the current year, whenever the preview is rendered.
    val uiState = CreditApplicationStepOneUiState(
        creditAccountTitle = "BrandName",
        dateOfBirth = LocalDate.of(2000, 2, 1),
        addressesUiState = AddressesUiState(
            homeAddress = Address(
                addressLine1 = "add1 4",
                addressLine2 = "add2 4",
                town = "add3 4",
                postcode = "postcode 4"
            ),
            startMonth = Month.JANUARY,
            startYear = Year.now().minusYears(1),
            previousAddress = Address(
                addressLine1 = "add1 5",
                addressLine2 = "add2 5",
                town = "add3 5",
                postcode = "postcode 5"
            )
        ),
        performingCreditCheck = false,
        showLoginDialog = false
    )

    // The arguments are positional, so each one must match the type of its slot; the two flowOf
    // calls with no values produce flows that finish at once without emitting.
    StepOneContent(
        PreviewEngine,
        uiState,
        IgnoreMonthSelection(),
        IgnoreYearSelection,
        IgnoreStringInput,
        IgnoreAddressSelection,
        EmptyUnitCallback,
        EmptyUnitAction,
        PdfIgnoringCallback,
        EmptyConfirmAction,
        EmptyRetryAction,
        NoOpCallback,
        NoOpAction2(),
        flowOf<NonInstantiable>(),
        flowOf<DownloadedFile>()
    )
}
