package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer
import java.time.LocalDate
import java.time.Month
import java.time.Year
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.m_2
import navigation.PreviewEngine
import uk.co.ralvavio.nbrownapp.credit.feature.CreditFeatureEvent
import uk.co.ralvavio.nbrownapp.credit.feature.shared.SharedFeatureEvent
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Preview of the step one content, built from fixed sample data and handlers that do nothing.
 */
internal object CreditStepOnePreview2 : Function2<Composer, Int, Unit> {
    override fun invoke(previewEngine: Composer, boxRegion: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((boxRegion and 0xb) == 2 && previewEngine.skipping) {
            previewEngine.skipToGroupEnd()
        } else {
            val address = Address(
                addressLineOne = "add1 3",
                addressLineTwo = "add2 3",
                addressLineThree = "add3 3",
                postcode = "postcode 3"
            )
            // The start year is one year before the current year, so the rendered preview changes
            // with the clock.
            val formData = AddressesUiState(
                currentHomeAddress = address,
                homeAddressMonth = Month.JANUARY,
                homeAddressYear = Year.now().minusYears(1)
            )
            // Both event arguments wrap empty arrays, so the preview never receives a credit or
            // shared event.
            StepOneContent(
                PreviewEngine,
                CreditApplicationStepOneUiState(
                    brand = "BrandName",
                    dob = LocalDate.of(2000, 2, 1),
                    formData = formData,
                    false
                ),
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
                PreviewCallback,
                m_2(emptyArray<CreditFeatureEvent>()),
                m_2(emptyArray<SharedFeatureEvent>()),
                previewEngine,
                920350150,
                37302
            )
        }
    }
}
