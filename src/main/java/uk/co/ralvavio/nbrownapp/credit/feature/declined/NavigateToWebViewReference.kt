/*
 * Adapts the credit compatibility object into an activity-and-URL callback that opens the URL in
 * the main application's web view.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.MainApplication

internal class NavigateToWebViewReference(private val creditCompat: CreditCompat) : Function2<Activity, String, Unit> {
    override fun invoke(activity: Activity, url: String) {
        (creditCompat as MainApplication).navigateToWebView(activity, url)
    }
}
