/*
 * Compose preview of step one with only a home address filled in: there is no start date and no
 * previous address, and the login dialog flag is set. It passes StepOneContent an empty navigator,
 * a list of callbacks that includes the empty objects EmptyCallback, IgnoreTermsConfirmation and
 * IgnoreRetry, and two empty flows.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate
import kotlinx.coroutines.flow.flowOf
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator as PreviewEngine
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.utils.Address

@Composable
fun CreditStepOneEmptyPreview() {
    // showLoginDialog is true, which makes this the only one of the previews that renders with the
    // login dialog state on.
    val uiState = CreditApplicationStepOneUiState(
        creditAccountTitle = "BrandName",
        dateOfBirth = LocalDate.of(2000, 2, 1),
        addressesUiState = AddressesUiState(
            homeAddress = Address(
                addressLine1 = "add1 1",
                addressLine2 = "add2 1",
                town = "add3 1",
                postcode = "postcode 1"
            )
        ),
        performingCreditCheck = false,
        showLoginDialog = true
    )

    // The arguments are positional, so each callback has to sit in the slot its type matches;
    // flowOf with no values gives flows that complete without emitting anything.
    StepOneContent(
        PreviewEngine,
        uiState,
        MonthChangeIgnored,
        IgnoreYearChange,
        IgnoreStringChange,
        AddressIgnoringCallback,
        EmptyCallback,
        EmptyAction,
        ItemIgnoringLambda,
        IgnoreTermsConfirmation,
        IgnoreRetry,
        NoOpVoidFunctionAlt,
        NoOpVoidFunctionC,
        flowOf<NonInstantiable>(),
        flowOf<DownloadedFile>()
    )
}
