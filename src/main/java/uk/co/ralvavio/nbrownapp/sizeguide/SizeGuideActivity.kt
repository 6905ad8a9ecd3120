/*
 * Hosts the size guide screen. After the superclass onCreate, it sets Compose content in the app
 * theme and provides the Hilt-injected analytics tracker to every composable below it.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import composables.AppTheme
import composables.SizeGuideScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsStateHolder
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker

@AndroidEntryPoint
class SizeGuideActivity : Hilt_SizeGuideActivity() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    // Override the AnalyticsTracker used in composables, so that child composables use this one
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Hilt injects fields inside super.onCreate, so analyticsService is only safe to
                // read after that call has run.
                CompositionLocalProvider(AnalyticsStateHolder.state provides analyticsService) {
                    SizeGuideScreen()
                }
            }
        }
    }
}
