package `as`

import android.content.Context

/**
 * Whether this install has been through the onboarding pages, kept in the app's preferences.
 */
class OnboardingRepository(val context: Context) {
    val preferencesName = "onboarding"
    val statusKey = "onboarding_shown"

    fun setOnboardingShown() {
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().putBoolean(statusKey, true).apply()
    }
}
