/*
 * Adapts a nullable activity and CreditCompat into a ContactAction handler that runs the action
 * with a NavigateToWebViewReference built from the CreditCompat.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.utils.ContactAction

class CreditCompatLauncherAction(private val activity: Activity?, private val creditCompat: CreditCompat?)
	: (ContactAction?) -> Unit {
	override operator fun invoke(action: ContactAction?) {
		// Any null argument makes the call do nothing; the CreditCompat must be the
		// MainApplication.
		if (activity != null && creditCompat != null && action != null)
			action.performAction(activity, NavigateToWebViewReference(creditCompat as MainApplication))
	}
}
