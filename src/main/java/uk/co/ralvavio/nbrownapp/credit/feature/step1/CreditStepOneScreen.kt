/*
 * Bundles every input of the first credit step into one object that can be passed wherever a
 * composable without parameters is expected. Calling it hands each stored value, by name, to
 * StepOneContent, including the two message flows, which are passed on without being collected
 * here.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

/**
 * Every field is captured at construction, so a new uiState or navigator only reaches the screen
 * through a new instance.
 */
class CreditStepOneScreen(
    private val navigator: Navigator,
    private val uiState: CreditApplicationStepOneUiState,
    private val onHomeAddressStartMonthChange: (Month) -> Unit,
    private val onHomeAddressStartYearChange: (Year) -> Unit,
    private val onPreviousAddressQueryChange: (String) -> Unit,
    private val onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
    private val onChangeHomeAddressClick: () -> Unit,
    private val onChangePreviousAddressClick: () -> Unit,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onDateOfBirthClick: () -> Unit,
    private val messages: Flow<NonInstantiable>,
    private val fileDownloadedMessages: Flow<DownloadedFile>,
) : (
    @Composable () -> Unit
) {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so reordering this constructor does not change which value
        // reaches which parameter.
        StepOneContent(
            navigator = navigator,
            uiState = uiState,
            onHomeAddressStartMonthChange = onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange = onHomeAddressStartYearChange,
            onPreviousAddressQueryChange = onPreviousAddressQueryChange,
            onPreviousAddressSearchResultClick = onPreviousAddressSearchResultClick,
            onChangeHomeAddressClick = onChangeHomeAddressClick,
            onChangePreviousAddressClick = onChangePreviousAddressClick,
            onDownloadPdfClick = onDownloadPdfClick,
            onBackClick = onBackClick,
            onContinueClick = onContinueClick,
            onCancelClick = onCancelClick,
            onDateOfBirthClick = onDateOfBirthClick,
            messages = messages,
            fileDownloadedMessages = fileDownloadedMessages,
        )
    }
}
