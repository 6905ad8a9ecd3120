/*
 * Composable body of the step three credit screen, built from a CreditStepThreeUiState and
 * callbacks held as fields. While the credit agreement is being accepted it shows only a loading
 * message. Otherwise a scrollable area holds the header, credit summary and document card, and a
 * footer below it appears once documents are loaded. Index changes from the card and footer go
 * through adapter objects wrapping setCurrentDocumentIndex. A login dialog is shown whenever
 * uiState asks for one.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basket.CreditCompat
import kotlinx.coroutines.flow.internal.LoadingContent
import kotlinx.coroutines.flow.internal.CreditDocumentCard
import uk.co.ralvavio.nbrownapp.credit.feature.R

internal class Step3ContentLambda(
    private val uiState: CreditStepThreeUiState,
    private val setUserHasAcceptedTerms: (Boolean) -> Unit,
    private val setCurrentDocumentIndex: (Int) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
    private val onRetryDocumentLoadingClick: () -> Unit,
    private val activity: Activity?,
    private val creditCompat: CreditCompat?
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The loading branch replaces the whole layout, so neither documents nor footer are
        // composed while accepting.
        if (uiState.performingAcceptCreditAgreement) {
            LoadingContent(stringResource(R.string.setting_up_account))
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives this scrolling column the height left over after the footer, so
                // the footer stays fixed below while the content above scrolls.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()) {
                        Spacer(modifier = Modifier.height(32.dp))
                        AgreementHeader()
                        Spacer(modifier = Modifier.height(20.dp))
                        CreditSummaryContent(uiState.status, uiState.creditLimitValue, uiState.aprValue)
                    }
                    // remember keyed on the callback keeps one adapter across recompositions and
                    // builds a new one only when setCurrentDocumentIndex changes.
                    val onDocumentIndexChange = remember(setCurrentDocumentIndex) {
                        PreviousDocumentIndexAdapter(setCurrentDocumentIndex)
                    }
                    CreditDocumentCard(
                        this,
                        uiState.documentsUiState,
                        onDocumentIndexChange,
                        onDownloadDocumentClick,
                        onRetryDocumentLoadingClick
                    )
                }
                // The footer is only shown once the documents have loaded
                val documentsState = uiState.documentsUiState
                // The is check smart-casts documentsState, so DocumentsContent receives a
                // LoadedDocumentsUiState; reading it into a local val first is what lets that cast
                // apply.
                if (documentsState is LoadedDocumentsUiState) {
                    // Also keyed on uiState, so a new NextDocumentAction is built whenever the
                    // state object changes.
                    val onFooterDocumentIndex = remember(setCurrentDocumentIndex, uiState) {
                        NextDocumentAction(setCurrentDocumentIndex, uiState)
                    }
                    DocumentsContent(
                        uiState,
                        documentsState,
                        setUserHasAcceptedTerms,
                        onFooterDocumentIndex,
                        onContinueClick,
                        onCancelClick
                    )
                }
            }
        }
        // Checked outside the loading branch, so the dialog can appear over either the loading
        // message or the content.
        if (uiState.showLoginDialog) {
            LoginDialog(StartLoginAction(activity, creditCompat), FinishActivityAction(activity))
        }
    }
}
