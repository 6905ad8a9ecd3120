package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.flowOf

/**
 * Preview only: every callback does nothing and both event flows are empty, so no events fire.
 * Proceed shows as disabled with both agreement boxes unchecked.
 */
@AppPreview
@Composable
private fun PreviewStepThreeContent() {
    CreditApplicationStepThreeContent(
        uiState = CreditStepThreeUiState(
            customerName = "Jane Doe",
            creditLimit = "100",
            apr = "14.9%",
            creditStatus = CreditCheckResult.ASSUMED_PASS,
            creditBrandName = "BrandName",
            documentsUiState = FlagDisabledState(false),
            reviewAgreementChecked = false,
            acceptAgreementChecked = false,
            marketingAccepted = true,
            isProceedEnabled = false
        ),
        onReviewToggle = {},
        onDocumentDetails = { _, _ ,_ ->},
        onFetchAgreementDocument = {},
        onProceedClick = {},
        onSendAllDocuments = {},
        onAcceptAgreementToggle = {},
        onDownloadFile = {},
        featureEvents = flowOf(),
        sharedEvents = flowOf()
    )
}
