/*
 * Renders AlertDialogWrapper inside the app theme under Robolectric. It checks that the title and
 * body are shown and that clicking the confirm label runs only the confirm callback. A rule chain
 * registers the host activity with the package manager before the compose rule starts it.
 */
package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.Theme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAlertDialogTest {

    private val composeRule = createComposeRule()

    // The compose rule hosts its content in ComponentActivity; make sure the package knows it.
    private val hostActivity = object : ExternalResource() {
        // This runs before each test. addActivityIfNotPresent leaves an existing entry alone, so
        // repeated runs do not add duplicates.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(composeRule)

    @Test
    fun showsItsTextsAndConfirmsOnClick() {
        var confirmed = 0
        var dismissed = 0
        composeRule.setContent {
            Theme.AppTheme {
                // The wrapper call returns something invokable, and the trailing () runs it inside
                // the theme.
                AlertDialogWrapper("Remove item", "Remove this item from your bag?", "Remove",
                        { confirmed++ }, { dismissed++ }, 0)()
            }
        }
        composeRule.onNodeWithText("Remove item").assertIsDisplayed()
        composeRule.onNodeWithText("Remove this item from your bag?").assertIsDisplayed()
        // onNodeWithText matches the whole text by default, so "Remove" finds the button and not
        // the title "Remove item".
        composeRule.onNodeWithText("Remove").performClick()
        // The counters show the click ran the confirm callback once and the dismiss callback
        // never.
        assertEquals(1, confirmed)
        assertEquals(0, dismissed)
    }
}
