/*
 * Hosts the onboarding flow by setting Compose content that wraps the onboarding navigation host
 * in the app theme and provides the injected analytics tracker to everything inside it.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import composables.AppTheme
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsStateHolder
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker as AnalyticsService

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must come first: Hilt injects analyticsService during super.onCreate, and
        // reading the lateinit before that would throw.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CompositionLocalProvider(
                    AnalyticsStateHolder.state provides analyticsService
                ) {
                    OnboardingNavigationHost(OnboardingNavigation.graph)
                }
            }
        }
    }

}
