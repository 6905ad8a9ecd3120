/*
 * Renders the document card of credit application step three, picking the card from the runtime
 * type of DocumentUiState. The caller's ColumnScope is passed down so the explanation and error
 * cards can take a weight in the enclosing column. The loaded state shows the current document
 * with a previous button, and its click action is remembered.
 */
package kotlinx.coroutines.flow.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditDocument
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentRowContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.ErrorCardContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.ExplanationLambda
import uk.co.ralvavio.nbrownapp.credit.feature.step3.FlagDisabledState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.FlagEnabledState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoadedDocumentsUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.PreviousButtonLambda
import uk.co.ralvavio.nbrownapp.credit.feature.step3.PreviousDocumentClickAction
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * The credit application's step three document card, by documents state: loading, the current
 * document, or the load error.
 */
@Composable
fun CreditDocumentCard(
    scope: ColumnScope,
    uiState: DocumentUiState,
    onPreviousDocumentClick: (Int) -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
) {
    // The first matching is-branch wins. An unmatched state renders nothing. The enabled field
    // means showMessage for the explanation card but isRetrying for the error card.
    when (uiState) {
        is FlagDisabledState -> DocumentExplanationCard(scope, uiState.enabled)
        is LoadedDocumentsUiState -> {
            // Remembers the click action until the callback or the state changes.
            val onPreviousClick = remember(onPreviousDocumentClick, uiState) {
                PreviousDocumentClickAction(onPreviousDocumentClick, uiState)
            }
            // Only the current document and whether it is the first are passed on, so the card
            // shows one document at a time.
            CurrentDocumentCard(uiState.currentDocument, uiState.isFirstDocument, onPreviousClick, onDownloadDocumentClick)
        }
        is FlagEnabledState -> DocumentErrorCard(scope, uiState.enabled, onRetryDocumentLoadingClick)
        else -> Unit
    }
}

/**
 * with(scope) applies weight(1f, true) from the caller's column, so the card fills the height left
 * over. The 20 dp bottom padding follows it in the modifier chain.
 */
@Composable
fun DocumentErrorCard(scope: ColumnScope, isRetrying: Boolean, onRetryClick: () -> Unit) {
    Card(
        modifier = with(scope) { Modifier.fillMaxWidth().weight(1f, true) }.padding(bottom = 20.dp),
        backgroundColor = Color(AppColors.color2.toULong()),
        elevation = 8.dp,
    ) {
        ErrorCardContent(isRetrying, onRetryClick)
    }
}

@Composable
fun CurrentDocumentCard(
    document: CreditDocument,
    isFirstDocument: Boolean,
    onPreviousClick: () -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
) {
    // The animated previous button sits above the document card in a plain Column.
    Column {
        // The previous button is hidden for the first document.
        AnimatedVisibility(visible = !isFirstDocument) {
            // PreviousButtonLambda's result is invoked with the AnimatedVisibility scope as its
            // argument.
            PreviousButtonLambda(onPreviousClick)(this)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color(AppColors.color2.toULong()),
            elevation = 8.dp,
        ) {
            // DocumentRowContent returns a content lambda that is called with no arguments inside
            // the card.
            DocumentRowContent(document, onDownloadDocumentClick)()
        }
    }
}

/**
 * Uses the same weighted, padded, color2 card as the error card, but its content comes from
 * ExplanationLambda.
 */
@Composable
fun DocumentExplanationCard(scope: ColumnScope, showMessage: Boolean) {
    Card(
        modifier = with(scope) { Modifier.fillMaxWidth().weight(1f, true) }.padding(bottom = 20.dp),
        backgroundColor = Color(AppColors.color2.toULong()),
        elevation = 8.dp,
    ) {
        ExplanationLambda(showMessage)()
    }
}
