/*
 * Builds a fixed step-one UI state with placeholder brand, birth date and home address, then
 * renders StepOneContent with it for design-time preview. Navigation goes to the library's
 * EmptyDestinationsNavigator, imported as PreviewEngine. The callback slots get named handler
 * objects, and both flow arguments are empty flowOf() streams.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate
import kotlinx.coroutines.flow.flowOf
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator as PreviewEngine
import uk.co.ralvavio.nbrownapp.utils.Address

internal class StepOnePreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only these fields are set, and every other field of CreditApplicationStepOneUiState and
        // AddressesUiState takes its constructor default.
        val uiState =
            CreditApplicationStepOneUiState(
                creditAccountTitle = "BrandName",
                dateOfBirth = LocalDate.of(2000, 2, 1),
                addressesUiState =
                    AddressesUiState(
                        homeAddress =
                            Address(
                                addressLine1 = "add1 1",
                                addressLine2 = "add2 1",
                                town = "add3 1",
                                postcode = "postcode 1",
                            ),
                    ),
                performingCreditCheck = false,
                showLoginDialog = false,
            )

        // This call is positional, so its fifteen arguments must line up with StepOneContent's
        // parameter order. The two flowOf() flows complete at once without emitting anything.
        StepOneContent(
            PreviewEngine,
            uiState,
            NoOpMonthHandler,
            YearChangeNoOp,
            StringNullCheckLambda,
            AddressLookupNullCheckLambda,
            EmptyAction2,
            EmptyActionThree,
            NoOpConsumer,
            EmptyAction3,
            NoOpAction,
            EmptyUnitHandler,
            EmptyUnitListener,
            flowOf(),
            flowOf(),
        )
    }
}
