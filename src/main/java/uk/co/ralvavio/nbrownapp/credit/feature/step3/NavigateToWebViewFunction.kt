/*
 * Opens a URL in the app's web view for the given activity; the cast throws ClassCastException
 * unless creditCompat is a MainApplication.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.MainApplication

internal class NavigateToWebViewFunction(private val creditCompat: CreditCompat): (Activity, String) -> Unit {
    override fun invoke(activity: Activity, url: String) {
        (creditCompat as MainApplication).openUrlInWebView(activity, url)
    }
}
