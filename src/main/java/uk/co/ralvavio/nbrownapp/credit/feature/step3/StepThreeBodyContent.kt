package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * Step-three body. It shows the next-document and cancel buttons until the last document, then the
 * terms checkbox and the continue button.
 */
internal class StepThreeBodyContent(
  private val documentsUiState: LoadedDocumentsState,
  private val onNextDocumentClick: () -> Unit,
  private val dirty: Int,
  private val onCancelClick: () -> Unit,
  private val uiState: CreditStepThreeUiState,
  private val onAcceptTermsChange: (Boolean) -> Unit,
  private val onContinueClick: () -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // Drawing is skipped only when the changed flags mark the inputs as unchanged and the composer
    // allows skipping.
    if (p2 and 0x000b != 2 || !p1.skipping) {
      Column(
        modifier = Modifier.fillMaxWidth(),
      ) {
        if (!documentsUiState.isLastDocument) {
          Spacer(modifier = Modifier.height(20.dp))
          // The label gets a one-based position and the total, e.g. currentIndex 0 of 2 documents
          // gives 1 and 2.
          RalvaVioNoIconPrimaryButton(
            text = androidx.compose.ui.res.stringResource(
              CreditStrings.next_document_button_text,
              documentsUiState.currentIndex + 1,
              documentsUiState.documents.size,
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onNextDocumentClick,
          )
          Spacer(modifier = Modifier.height(20.dp))
          RalvaVioTertiaryButton(
            text = androidx.compose.ui.res.stringResource(CreditStrings.cancel_application),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold,
            color = AppColors.Delivery_Red,
            onClick = onCancelClick,
          )
          Spacer(modifier = Modifier.height(16.dp))
        } else {
          Spacer(modifier = Modifier.height(8.dp))
          Text(
            text = androidx.compose.ui.res.stringResource(
              CreditStrings.confirmation_message,
              uiState.limit,
            ),
            isChecked = uiState.accepted,
            onCheckedChange = onAcceptTermsChange,
            error = if (uiState.showErrorMessage) androidx.compose.ui.res.stringResource(CreditStrings.unchecked_error_message) else null,
          )
          // This runs during composition, so the event is tracked on each recomposition of this
          // branch while the error shows.
          if (uiState.showErrorMessage) {
            LocalAnalyticsTracker.current.trackEvent(
              CreditApplicationErrorEvent(
                entityId = "complytoagreement",
                error = androidx.compose.ui.res.stringResource(CreditStrings.unchecked_error_message),
              ),
            )
          }
          Spacer(modifier = Modifier.height(8.dp))
          ColoredDivider(color = AppColors.Grey_06, thickness = 1.dp)
          Spacer(modifier = Modifier.height(32.dp))
          RalvaVioNoIconPrimaryButton(
            text = androidx.compose.ui.res.stringResource(CreditStrings.continue_string),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onContinueClick,
          )
          Spacer(modifier = Modifier.height(20.dp))
        }
      }
    } else {
      // The inputs are unchanged, so the UI already drawn is kept.
      p1.skipToGroupEnd()
    }
  }
}
