/*
 * Tracks a cancel-close analytics interaction when a bottom sheet's navigation result comes back
 * as a cancel or as a false value, and is used as a result callback.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import android.app.Activity
import com.ramcosta.composedestinations.result.NavResult
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

internal class BottomSheetResultHandler(
    private val activity: Activity,
) : (NavResult<*>) -> Unit {
    override fun invoke(result: NavResult<*>) {
        when(result) {
            is NavResult.Canceled -> {
                trackCancelClose()
            }
            is NavResult.Value -> {
                val value = result.value as Boolean
                // A true value records nothing, so only an explicit false counts as closing the
                // sheet.
                if(!value) trackCancelClose()
            }
        }
    }

    /**
     * Nothing is tracked when the host activity is not a CreditApplicationActivity.
     */
    private fun trackCancelClose() {
        (activity as? CreditApplicationActivity)?.trackInteraction(
            interactionValue = CreditApplicationLabel.CANCEL_CLOSE
        )
    }
}
