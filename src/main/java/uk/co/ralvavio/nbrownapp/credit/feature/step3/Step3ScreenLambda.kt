package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile

/**
 * Holds the screen's state, callbacks and message flows, so CreditApplicationStepThreeContent can be called
 * with no arguments.
 */
class Step3ScreenLambda(
    private val uiState: CreditStepThreeUiState,
    private val setUserHasAcceptedTerms: (Boolean) -> Unit,
    private val setCurrentDocumentIndex: (Int) -> Unit,
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
    private val onRetryDocumentLoadingClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val messages: Flow<NonInstantiable>,
    private val fileDownloadedMessages: Flow<DownloadedFile>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position. Four are () -> Unit, so swapping those would still
        // compile.
        CreditApplicationStepThreeContent(
            uiState,
            setUserHasAcceptedTerms,
            setCurrentDocumentIndex,
            onDownloadDocumentClick,
            onRetryDocumentLoadingClick,
            onBackClick,
            onContinueClick,
            onCancelClick,
            messages,
            fileDownloadedMessages
        )
    }
}
