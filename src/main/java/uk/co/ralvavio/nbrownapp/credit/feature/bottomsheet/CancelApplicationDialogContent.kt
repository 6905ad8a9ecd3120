/*
 * Wires the two choices of ExitConfirmationSheet to analytics and navigation. Each choice logs its
 * label first, but only when the activity is a CreditApplicationActivity; with any other or a null
 * activity, logging is skipped.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import android.app.Activity
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.ExitConfirmationSheet
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

// Continuing returns true to the caller; cancelling closes the hosting activity.
@Composable
internal fun CancelApplicationDialogContent(
    activity: Activity?,
    resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    // With a null activity, cancelling does nothing, while continuing still navigates back with
    // true.
    ExitConfirmationSheet(
        onContinue = {
            (activity as? CreditApplicationActivity)?.trackInteraction(CreditApplicationLabel.CANCEL_CONTINUE)
            resultBackNavigator.navigateBack(true, false)
        },
        onCancel = {
            (activity as? CreditApplicationActivity)?.trackInteraction(CreditApplicationLabel.CANCEL_CONFIRM)
            activity?.finish()
        },
    )
}
