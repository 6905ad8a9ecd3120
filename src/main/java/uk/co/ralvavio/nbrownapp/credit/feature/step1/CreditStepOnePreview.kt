package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.LocalDate
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.flowOf
import navigation.PreviewEngine
import uk.co.ralvavio.nbrownapp.utils.Address

private object CreditStepOnePreview : (Composer, Int) -> Unit {
    @Suppress("ComposableParamOrder")
    @Composable
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val homeAddress = Address(
            address3 = "add1 2",
            address4 = "add2 2",
            address5 = "add3 2",
            postcode = "postcode 2",
        )

        // The preview shows the screen with a credit check in progress and no login dialog.
        val mockUiState = CreditApplicationStepOneUiState(
            customerName = "BrandName",
            customerDob = LocalDate.of(2000, 2, 1),
            addressesUiState = AddressesUiState(
                moveInMonth = Month.JANUARY,
                moveInYear = Year.now().minusYears(3),
                homeAddress = homeAddress
            ),
            performingCreditCheck = true,
            showLoginDialog = false,
        )
        // All callbacks do nothing. flowOf() finishes without emitting, so no events reach the
        // screen.
        StepOneContent(
            engine = PreviewEngine,
            uiState = mockUiState,
            onAddressStartDateMonthChanged = {},
            onAddressStartDateYearChanged = {},
            onFindAddressClick = {},
            navTo = {},
            navBack = {},
            finishIfNotLoading = {},
            onDateOfBirthClick = {},
            onBackClick = {},
            clearError = { },
            onContinueClick = {},
            onDismissLoginDialog = {},
            events = flowOf(),
            sharedEvents = flowOf(),
        )
    }
}
