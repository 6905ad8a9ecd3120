package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import java.time.Month
import java.time.Year
import kotlin.jvm.functions.Function2

/**
 * Must capture the same arguments, in the same order, that AddressDetails takes, so recomposition
 * redraws the same address section.
 */
internal class HomeAddressSectionContent(private val uiState: AddressesUiState, private val onChangeHomeAddressClick: () -> Unit, private val onHomeAddressStartMonthChange: (Month) -> Unit, private val onHomeAddressStartYearChange: (Year) -> Unit, private val imeAction: Int, private val changed: Int): Function2<Composer, Int, Unit> {
    override fun invoke(previewEngine: Composer, boxRegion: Int) {
        AddressDetails(
            uiState,
            onChangeHomeAddressClick,
            onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange,
            imeAction,
            previewEngine,
            RuntimeHelpers.updateChangedFlags(changed or 1)
        )
    }
}
