/*
 * Packs the extras that UrlWebViewActivity reads and starts it. activateAccount is forced true
 * when the URL equals the configured activation URL appended to the base URL. In debug builds with
 * a base URL override, the configured base URL inside the target is swapped for the override. A
 * null url is sent as an empty urlTarget.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.content.Context
import android.content.Intent
import app.config.ConfigSingletonHolder
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.TestEnvironmentOverrides

object UrlWebViewLauncher {

    fun start(
        context: Context,
        url: String?,
        loginRequired: Boolean,
        activateAccount: Boolean = false,
        isCashToCredit: Boolean = false,
        overrideBrandCode: String? = null,
    ) {
        val intentLaunch = Intent(context, UrlWebViewActivity::class.java)

        // The value passed in is written first, so the match below can only turn it on, never off.
        intentLaunch.putExtra("activateAccount", activateAccount)

        // Check URL against the configured account activation URL
        if (url == ConfigSingletonHolder.getSharedInstance().appendToBaseUrl(ConfigSingletonHolder.getSharedInstance().config?.activateAccountUrl)) {
            intentLaunch.putExtra("activateAccount", true)
        }


        overrideBrandCode?.let {
            intentLaunch.putExtra("overrideBrandCode", it)
        }

        if (DevFlags.isDebugBuild && !TestEnvironmentOverrides.baseUrlOverride.isNullOrBlank()) {
            val baseUrl = ConfigSingletonHolder.getSharedInstance().config?.baseURL ?: ""
            var newUrl = url
            // For example, with base B and override M, the target B/account becomes M/account.
            // replace swaps every occurrence, and an empty base is skipped because it would match
            // everywhere.
            if (newUrl != null && baseUrl.isNotEmpty() && newUrl.contains(baseUrl)) {
                val mockUrl = TestEnvironmentOverrides.baseUrlOverride!!
                newUrl = newUrl.replace(baseUrl, mockUrl)
            }
            intentLaunch.putExtra("urlTarget", newUrl ?: "")
        } else {
            intentLaunch.putExtra("urlTarget", url ?: "")
        }

        intentLaunch.putExtra("loginRequired", loginRequired)
        intentLaunch.putExtra("isCashToCredit", isCashToCredit)
        context.startActivity(intentLaunch)
    }
}
