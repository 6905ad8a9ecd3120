/*
 * Compose preview of step one with a home address and a start date of January three years before
 * the current year, but no previous address, and with the login dialog hidden. It hands
 * StepOneContent an empty navigator, package-level callbacks and two empty flows.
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
fun CreditStepOnePreviewWithYear() {
    // Year.now() keeps the start date relative to the current year, so the time at the address
    // stays over three years whenever the preview renders.
    val uiState = CreditApplicationStepOneUiState(
        creditAccountTitle = "BrandName",
        dateOfBirth = LocalDate.of(2000, 2, 1),
        addressesUiState = AddressesUiState(
            homeAddress = Address(
                addressLine1 = "add1 2",
                addressLine2 = "add2 2",
                town = "add3 2",
                postcode = "postcode 2"
            ),
            startMonth = Month.JANUARY,
            startYear = Year.now().minusYears(3)
        ),
        performingCreditCheck = false,
        showLoginDialog = false
    )

    // IgnoreTermsAcceptance and IgnoreRetryClick are empty objects; the two flowOf calls with no
    // values give flows that complete without ever emitting.
    StepOneContent(
        PreviewEngine,
        uiState,
        IgnoreMonthChange,
        IgnoreYearPick,
        StringIgnoringCallback,
        AddressClickIgnorer,
        NoOpAction3,
        EmptyDismissAction,
        ItemConsumerNoOp,
        IgnoreTermsAcceptance,
        IgnoreRetryClick,
        NoOpVoidAction(),
        NoOpCallback3,
        flowOf<NonInstantiable>(),
        flowOf<DownloadedFile>()
    )
}
