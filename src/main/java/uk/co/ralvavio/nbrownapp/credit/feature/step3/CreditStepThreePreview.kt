/*
 * Preview of the step-three content, built from a fixed UI state, do-nothing callbacks and empty
 * message flows.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.flowOf

@Preview
@Composable
fun CreditStepThreePreview() {

    // The credit limit here lacks the "£" prefix and "*" suffix that the ViewModel adds, and
    // showLoginDialog is set to true.
    val uiState = CreditStepThreeUiState(
        userName = "Jane Smith",
        status = CreditCheckResult.ASSUMED_PASS,
        creditBrandName = "BrandName",
        documentsUiState = FlagDisabledState(false),
        creditLimitValue = "100",
        aprValue = "14.9%",
        userHasAcceptedTerms = false,
        hasError = false,
        performingAcceptCreditAgreement = false,
        showLoginDialog = true
    )

    // flowOf() with no values means no snackbar or download messages ever arrive.
    CreditApplicationStepThreeContent(
        uiState = uiState,
        setUserHasAcceptedTerms = BooleanNoOpHandler,
        setCurrentDocumentIndex = IntIgnoreLambda,
        onDownloadDocumentClick = IgnoreItemConsumer,
        onRetryDocumentLoadingClick = NoOpUnitAction,
        onBackClick = NoOpAction,
        onContinueClick = NoOpVoidAction,
        onCancelClick = NoOpCallback,
        messages = flowOf(),
        fileDownloadedMessages = flowOf()
    )
}
