/*
 * Copies test-environment overrides from shared preferences into process-wide fields that only
 * applyOverrides can set.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.content.Context
import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.dev.DevFlags as DebugFlags
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

object TestEnvironmentOverrides {
    var baseUrlOverride: String? = null
        private set

    var overrideImageUrl = false
        private set

    fun applyOverrides(context: Context) {
        baseUrlOverride = PrefsHelper.getString(context, "test_baseurl_override", "base_url", null)

        // On a debug build with no stored base URL, one is fetched from the endpoint config and
        // saved, so later calls read it back from preferences.
        if (baseUrlOverride == null && DebugFlags.isDebugBuild) {
            val config = LoginUtils.fetchKeycloakEndpointConfig()
            val generatedBaseUrl = config?.baseUrl
            // A null or empty fetched URL stores nothing and leaves the override null.
            if (!generatedBaseUrl.isNullOrEmpty()) {
                PrefsHelper.getPrefs(context, "test_baseurl_override")
                    .edit()
                    .putString("base_url", generatedBaseUrl)
                    .apply()
                baseUrlOverride = generatedBaseUrl
            }
        }

        // False when the key has never been stored.
        overrideImageUrl = PrefsHelper.getBoolean(context, "test_baseurl_override", "override_image_url", false)

    }
}
