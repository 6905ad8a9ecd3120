package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsState

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects analyticsService during this call, so it has to run before setContent reads
        // the field.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Everything in the navigation host reaches the injected service through
                // AnalyticsState.
                CompositionLocalProvider(
                    AnalyticsState provides analyticsService
                ) {
                    OnboardingNavigationHost(OnboardingNavigation.graph)
                }
            }
        }
    }

}
