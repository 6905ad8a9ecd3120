/*
 * Turns MainApplication.navigateToWebView into a two-argument function value, forwarding the
 * activity and string unchanged to the stored application.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import uk.co.ralvavio.nbrownapp.MainApplication

class NavigateToWebViewReference(private val receiver: MainApplication) : Function2<Activity, String, Unit> {
    override fun invoke(p1: Activity, p2: String) {
        receiver.navigateToWebView(p1, p2)
    }
}
