/*
 * Draws the area below a loaded document in one of two layouts, chosen by isLastDocument. Before
 * the last document it shows a next-document button with a position count and a red cancel button.
 * On the last document it shows a terms checkbox with the credit limit, an error text and an
 * analytics event when hasError is set, a divider and a continue button. Every click goes to the
 * callbacks passed in, so nothing here changes state itself.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * Takes the loaded documents state for the position and count, and the full screen state for the
 * terms flag, the error and the credit limit.
 */
internal class StepThreeBodyContent(
  private val documentsUiState: LoadedDocumentsUiState,
  private val onNextDocumentClick: () -> Unit,
  private val onCancelClick: () -> Unit,
  private val uiState: CreditStepThreeUiState,
  private val onAcceptTermsChange: (Boolean) -> Unit,
  private val onContinueClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
      Column(
        modifier = Modifier.fillMaxWidth(),
      ) {
        if (!documentsUiState.isLastDocument) {
          Spacer(modifier = Modifier.height(20.dp))
          // The label uses a one-based position: with currentIndex 0 and 3 documents, the string
          // is filled with 1 and 3.
          PrimaryButton(
            text = androidx.compose.ui.res.stringResource(
              CreditStrings.next_document_button_text,
              documentsUiState.currentIndex + 1,
              documentsUiState.documents.size,
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onNextDocumentClick,
          )
          Spacer(modifier = Modifier.height(20.dp))
          TextButton(onClick = onCancelClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(
              text = androidx.compose.ui.res.stringResource(CreditStrings.cancel_application),
              fontWeight = FontWeight.Bold,
              color = Color(AppColors.red.toULong()),
            )
          }
          Spacer(modifier = Modifier.height(16.dp))
        } else {
          Spacer(modifier = Modifier.height(8.dp))
          Row(modifier = Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The box only reflects userHasAcceptedTerms; a tick is passed to onAcceptTermsChange
            // and appears once the caller updates the state.
            Checkbox(checked = uiState.userHasAcceptedTerms, onCheckedChange = onAcceptTermsChange)
            Text(
              text = androidx.compose.ui.res.stringResource(
                CreditStrings.confirmation_message,
                uiState.creditLimitValue,
              ),
            )
          }
          // The text shown here is the same resource string that is sent as the analytics error
          // message below.
          if (uiState.hasError) {
            Text(
              text = androidx.compose.ui.res.stringResource(CreditStrings.unchecked_error_message),
              color = Color(AppColors.red.toULong()),
              modifier = Modifier.padding(horizontal = 16.dp),
            )
          }
          // This runs as an effect, so the event is tracked once each time the error appears.
          if (uiState.hasError) {
            // Both values are read during composition, because CompositionLocal reads and
            // stringResource are composable and cannot run inside the effect's coroutine.
            val analyticsTracker = LocalAnalyticsTracker.current
            val errorMessage = androidx.compose.ui.res.stringResource(CreditStrings.unchecked_error_message)
            LaunchedEffect(Unit) {
              analyticsTracker.trackEvent(
                CreditApplicationErrorEvent(
                  errorCategory = "complytoagreement",
                  errorMessage = errorMessage,
                ),
              )
            }
          }
          Spacer(modifier = Modifier.height(8.dp))
          Divider(color = Color(AppColors.color4.toULong()), thickness = 1.dp)
          Spacer(modifier = Modifier.height(32.dp))
          // Shown whatever the checkbox state is; this code does not check userHasAcceptedTerms
          // before calling onContinueClick.
          PrimaryButton(
            text = androidx.compose.ui.res.stringResource(CreditStrings.continue_string),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onContinueClick,
          )
          Spacer(modifier = Modifier.height(20.dp))
        }
      }
  }
}
