/*
 * Runs a ContactAction with a web view opener built from the host activity and application.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.utils.ContactAction

internal class WebViewNavigationAction(private val activity: Activity?, private val creditCompat: CreditCompat?):
    (ContactAction?) -> Unit {
    override fun invoke(contactAction: ContactAction?) {
        // If the activity, the application or the action is null, the call is silently ignored.
        if (activity != null && creditCompat != null && contactAction != null) {
            contactAction.performAction(activity, NavigateToWebViewFunction(creditCompat))
        }
    }
}
