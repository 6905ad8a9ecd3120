/*
 * Runs the onboarding pages in a NavHost with two routes: the pages screen and the notification
 * permission destination, which takes an image path. shouldRequestNotificationPermission decides
 * what the last Next does. When it is false the activity finishes. When it is true the app moves
 * to the permission step, whose "Not now" finishes the activity. The last test checks that the
 * permission destination can't be built without its image argument and shows the route it forms.
 */
package uk.co.ralvavio.nbrownapp.onboarding

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.ramcosta.composedestinations.navigation.DestinationsNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItemsScreen
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingPermissionScreen
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NotificationPermissionDestination
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Read from resources on each access, so it matches the label the screen shows.
     */
    private val next get() = compose.activity.getString(uk.co.ralvavio.nbrownapp.R.string.onboarding_next)

    /**
     * A getter, so every read builds a new OnboardingViewModel; tests copy it into a local val
     * once before using it.
     */
    private val items get() = OnboardingViewModel(BuildConfigServiceImpl(Brand.SIMPLYBE, BuildConfigValues(false, "1.0", 1)), compose.activity).items

    private fun showPages(shouldRequestNotificationPermission: Boolean) = compose.setContent {
        val nav = rememberNavController()
        NavHost(nav, "pages") {
            // DestinationsNavController wraps the NavController and this back stack entry, which
            // the screen uses to navigate.
            composable("pages") { OnboardingItemsScreen(DestinationsNavController(nav, it), items, shouldRequestNotificationPermission) }
            composable(NotificationPermissionDestination.route, NotificationPermissionDestination.arguments) {
                // argsFrom reads imagePath from the entry's arguments, which the route filled in.
                OnboardingPermissionScreen(NotificationPermissionDestination.argsFrom(it.arguments).imagePath)
            }
        }
    }

    @Test
    fun pagesMoveOnAndBackAndTheLastOneClosesTheScreen() {
        val items = items
        showPages(false)
        compose.onNodeWithText(items[0].title).assertExists()
        compose.onNodeWithText(next).performClick()
        compose.onNodeWithText(items[1].title).assertExists()
        // Back is sent through the activity's dispatcher on the UI thread. The expected result is
        // the previous page, not the activity closing.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(items[0].title).assertExists()

        // Starting from the first page, size − 1 taps reach the last one; with 5 pages, 4 taps end
        // on page 5.
        repeat(items.size - 1) { compose.onNodeWithText(next).performClick() }
        compose.onNodeWithText(items.last().title).assertExists()
        assertEquals(false, compose.activity.isFinishing)
        // With no permission request, Next on the last page finishes the activity.
        compose.onNodeWithText(next).performClick()
        assertEquals(true, compose.activity.isFinishing)
    }

    @Test
    fun withNotificationsOffTheLastPageLeadsToThePermissionStep() {
        val items = items
        showPages(true)
        // size taps: size − 1 reach the last page and one more moves on to the permission step
        // instead of finishing.
        repeat(items.size) { compose.onNodeWithText(next).performClick() }
        compose.onNodeWithText("Not now").assertExists()
        assertEquals(false, compose.activity.isFinishing)
        compose.onNodeWithText("Not now").performClick()
        assertEquals(true, compose.activity.isFinishing)
    }

    @Test
    fun thePermissionStepNeedsItsImage() {
        // An empty Bundle has no imagePath, so building the arguments must throw.
        assertThrows(RuntimeException::class.java) { NotificationPermissionDestination.argsFrom(android.os.Bundle()) }
        // The route is the permission screen's path with the image path added as the last segment.
        assertEquals("notification_permission_request_screen/onboarding_5",
            NotificationPermissionDestination(uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NavArgs("onboarding_5")).route)
    }
}
