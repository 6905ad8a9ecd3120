/*
 * Handles the Boolean result returned from a destination. A Canceled result or a false value
 * records CANCEL_CLOSE on the activity. A true value records nothing, and a null activity records
 * nothing at all.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import com.ramcosta.composedestinations.result.NavResult
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

internal class CloseResultHandler(
    private val activity: CreditApplicationActivity?,
) : (NavResult<Boolean>) -> Unit, Serializable {
    override fun invoke(result: NavResult<Boolean>) {
        if (result is NavResult.Canceled || (result is NavResult.Value && !result.value)) {
            activity?.trackInteraction(CreditApplicationLabel.CANCEL_CLOSE)
        }
    }
}
