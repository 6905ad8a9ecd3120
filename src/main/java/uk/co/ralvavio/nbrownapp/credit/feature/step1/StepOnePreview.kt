package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer
import java.time.LocalDate
import kotlinx.coroutines.flow.flowOf
import preview.PreviewEngine
import uk.co.ralvavio.nbrownapp.utils.Address

internal class StepOnePreview : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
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
                                addressLine3 = "add3 1",
                                postcode = "postcode 1",
                            ),
                    ),
            )

        // Preview with fixed sample data. Every callback is a no-op, so interactions change
        // nothing. flowOf() with no arguments completes without emitting, so neither flow supplies
        // any values.
        StepOneContent(
            PreviewEngine,
            uiState = uiState,
            onDateOfBirthMonthChange = NoOpMonthHandler(),
            onDateOfBirthYearChange = YearChangeNoOp(),
            onFirstTitleChange = StringNullCheckLambda(),
            onAddressQueryChange = AddressLookupNullCheckLambda(),
            onMoveToNextStep = EmptyAction2(),
            onNavigateToNextStep = EmptyActionThree(),
            onUpdateMuteDocFromStep1 = NoOpConsumer(),
            onBackPressed = EmptyAction3(),
            onBackButtonClick = NoOpAction(),
            onGotToHomePage = EmptyUnitActionA(),
            onDocumentLinkClick = EmptyUnitActionB(),
            nonInstantiables = flowOf(),
            downloadedFiles = flowOf(),
        )
    }
}
