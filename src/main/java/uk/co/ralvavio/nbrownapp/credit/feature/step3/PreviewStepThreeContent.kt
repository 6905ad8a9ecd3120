/*
 * Renders the step three screen in the IDE preview with fixed sample data: an assumed credit check
 * pass, a limit of 100 and an APR of 14.9%. There is no error, no login dialog and no acceptance
 * in progress.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.flowOf

/**
 * Preview only: every callback does nothing and both event flows are empty, so no events fire.
 * The agreement box shows unchecked.
 */
@Preview
@Composable
private fun PreviewStepThreeContent() {
    // documentsUiState is FlagDisabledState(false), the opposite flag value from the one
    // updateDocumentsStateAfterDelay sets after its delay.
    CreditApplicationStepThreeContent(
        uiState = CreditStepThreeUiState(
            userName = "Jane Doe",
            creditLimitValue = "100",
            aprValue = "14.9%",
            status = CreditCheckResult.ASSUMED_PASS,
            creditBrandName = "BrandName",
            documentsUiState = FlagDisabledState(false),
            userHasAcceptedTerms = false,
            hasError = false,
            performingAcceptCreditAgreement = false,
            showLoginDialog = false
        ),
        setUserHasAcceptedTerms = {},
        setCurrentDocumentIndex = {},
        onDownloadDocumentClick = {},
        onRetryDocumentLoadingClick = {},
        onBackClick = {},
        onContinueClick = {},
        onCancelClick = {},
        messages = flowOf(),
        fileDownloadedMessages = flowOf()
    )
}
