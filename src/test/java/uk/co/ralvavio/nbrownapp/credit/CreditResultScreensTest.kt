/*
 * Renders the two credit result screens in a Robolectric-hosted ComponentActivity, with an
 * analytics tracker supplied through LocalAnalyticsTracker so that tracked events land in a list
 * the test can read. The completion screen's view model reads its CreditCheckResponse from a
 * SavedStateHandle under the key "creditCheckResponse", while the declined screen's view model
 * takes only the build configuration. Each test finds nodes by their visible text and clicks the
 * primary button. It then checks that the activity is finishing and what analytics recorded.
 */
package uk.co.ralvavio.nbrownapp.credit

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.internal.CreditApplicationCompleteScreen
import kotlinx.coroutines.flow.internal.CreditApplicationDeclinedScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.declined.CreditApplicationDeclinedViewModel

/** The credit application's result screens: what they show for the check's outcome and where their buttons lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditResultScreensTest {
    /**
     * The rule launches a real ComponentActivity, so the tests can read string resources through
     * it and observe isFinishing after a button closes it.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit creates a new instance of the class for each test method, so each test starts with an
     * empty list.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Only trackEvent records anything; the other overrides do nothing, so the events list holds
     * tracked AnalyticsEvents alone.
     */
    private val tracker = object : AnalyticsTracker {
        override fun flush() {}
        override fun getSessionId() = ""
        override fun sendEvent(flag: Boolean?, category: String?, action: String?, label: String?) {}
        override fun setScreenName(screenName: String?) {}
        override fun trackEvent(event: AnalyticsEvent) { events += event }
    }
    /**
     * Both screens get this JD Williams configuration, and the declined test expects that brand's
     * display name in the title.
     */
    private val buildConfig = BuildConfigServiceImpl(Brand.JDWILLIAMS, BuildConfigValues(false, "5.0.3", 1))

    @Test
    fun assumedPassExplainsTheStarredLimitAndContinuesToCheckout() {
        // With an ASSUMED_PASS result, the limit "400" is expected to show as "£400*" and the
        // value "34.9" as "34.9% (variable)". The star goes with the assumed-pass info message
        // asserted below.
        val response = CreditCheckResponse("AC100001", "400", CreditCheckResult.ASSUMED_PASS, "0", "2.5", "34.9", "34.9")
        val model = CreditApplicationCompleteViewModel(buildConfig, SavedStateHandle(mapOf("creditCheckResponse" to response)))
        // The tracker has to be provided around the screen, because the button click reports
        // through LocalAnalyticsTracker.
        compose.setContent { CompositionLocalProvider(LocalAnalyticsTracker provides tracker) { CreditApplicationCompleteScreen(model) } }

        compose.onNodeWithText("£400*").assertExists()
        compose.onNodeWithText("34.9% (variable)").assertExists()
        compose.onNodeWithText(compose.activity.getString(uk.co.ralvavio.nbrownapp.credit.feature.R.string.credit_application_credit_assumed_pass_info_message)).assertExists()
        // For an assumed pass the account button must not appear.
        compose.onNodeWithText("Go to my account").assertDoesNotExist()
        // performScrollTo brings the button into view inside its scrolling container before the
        // click.
        compose.onNodeWithText("Continue checkout").performScrollTo().performClick()
        assertTrue(compose.activity.isFinishing)
        // single() also fails unless exactly one event was tracked, and that event's
        // Interaction_Value names the checkout action.
        assertEquals("Continue to checkout", events.single().params.getString("Interaction_Value"))
    }

    @Test
    fun declinedScreenNamesTheBrandAndContinuesShopping() {
        compose.setContent {
            CompositionLocalProvider(LocalAnalyticsTracker provides tracker) { CreditApplicationDeclinedScreen(CreditApplicationDeclinedViewModel(buildConfig)) }
        }
        // The title resource is a format string filled with the brand's display name, so the
        // expected text is built the same way instead of being hard-coded.
        compose.onNodeWithText(compose.activity.getString(uk.co.ralvavio.nbrownapp.credit.feature.R.string.credit_application_title, Brand.JDWILLIAMS.displayName)).assertExists()
        compose.onNodeWithText("Continue shopping").performClick()
        assertTrue(compose.activity.isFinishing)
        // Here only the count is checked: clicking Continue shopping must track exactly one event.
        assertEquals(1, events.size)
    }
}
