/*
 * Draws the first step of the credit application from one state object and a set of callbacks, all
 * fixed at construction and used when invoke is called with the surrounding padding. While a
 * credit check runs, only a loading message appears. Otherwise a scrolling column shows the
 * header, the date of birth, the address sections, and then the documents and action buttons. The
 * completion flag of the address state controls both the documents list and the apply button. The
 * login dialog is drawn outside that branch, so it can sit over either the loading message or the
 * form.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import java.time.Month
import java.time.Year
import kotlinx.coroutines.flow.internal.LoadingContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoginDialog
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import basket.CreditCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

/**
 * Each call reads the state object passed in here, so showing a different state object needs a new
 * instance. The callbacks are handed to the child sections unchanged.
 */
class CreditStepOneContent(
    private val uiState: CreditApplicationStepOneUiState,
    private val onDateOfBirthClick: () -> Unit,
    private val onChangeHomeAddressClick: () -> Unit,
    private val onHomeAddressStartMonthChange: (Month) -> Unit,
    private val onHomeAddressStartYearChange: (Year) -> Unit,
    private val onChangePreviousAddressClick: () -> Unit,
    private val onPreviousAddressQueryChange: (String) -> Unit,
    private val onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
    private val navigator: Navigator,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val activity: Activity,
    private val creditCompat: CreditCompat,
) {
    /**
     * This is an operator, so a caller can write content(padding). The background comes after
     * padding in the modifier chain, so the padded margin is not painted with it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        if (uiState.performingCreditCheck) {
            LoadingContent(stringResource(CreditStrings.processing_application))
        } else {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color(AppColors.color3.toULong())),
            ) {
                // Read once and reused for the home address section, the documents check and the
                // apply button flag.
                val addressesUiState = uiState.addressesUiState
                StepOneHeader(uiState.creditAccountTitle)
                StepOneContentSection(
                    uiState.dateOfBirth,
                    onDateOfBirthClick,
                )
                // The manual-entry action is remembered per navigator, so recomposition reuses it
                // and a new one is built only when navigator changes.
                HomeAddressSection(
                    uiState = addressesUiState,
                    onChangeHomeAddressClick = onChangeHomeAddressClick,
                    onHomeAddressStartMonthChange = onHomeAddressStartMonthChange,
                    onHomeAddressStartYearChange = onHomeAddressStartYearChange,
                    onChangePreviousAddressClick = onChangePreviousAddressClick,
                    onPreviousAddressQueryChange = onPreviousAddressQueryChange,
                    onPreviousAddressSearchResultClick = onPreviousAddressSearchResultClick,
                    onEnterAddressManuallyClick = remember(navigator) { NavigateOnClick(navigator) },
                )
                // The same isComplete flag feeds shouldDisplayApplyButton below, so one value
                // controls both the documents list and the apply button.
                if (addressesUiState.isComplete) {
                    DocumentsList(
                        navigator = navigator,
                        documents = uiState.documents,
                        onDownloadPdfClick = onDownloadPdfClick,
                    )
                }
                // Pushes the action buttons to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                ActionButtons(
                    shouldDisplayApplyButton = addressesUiState.isComplete,
                    onContinueClick = onContinueClick,
                    onCancelClick = onCancelClick,
                )
            }
        }
        // This check sits outside the loading branch, so it applies whatever the value of
        // performingCreditCheck. The two actions are passed by position, so their order must match
        // LoginDialog's parameters: one is built from activity and creditCompat, the other from
        // activity alone.
        if (uiState.showLoginDialog) {
            LoginDialog(
                OpenLoginAction(activity, creditCompat),
                FinishActivityAction(activity),
            )
        }
    }
}
