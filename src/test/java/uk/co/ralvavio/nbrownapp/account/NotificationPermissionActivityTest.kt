/*
 * Launches NotificationPermissionActivity under Robolectric and checks its Compose screen with and
 * without POST_NOTIFICATIONS granted. It then drives PermissionResultCallback directly with
 * request timestamps to see when a denial opens the app's settings page.
 */
package uk.co.ralvavio.nbrownapp.account

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.account.feature.notification.NotificationPermissionActivity
import uk.co.ralvavio.nbrownapp.account.feature.notification.PermissionResultCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionActivityTest {

    /**
     * An empty compose rule attaches to whatever Compose content the launched activity sets, since
     * each test starts the activity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun offersToEnableNotificationsAndNotNowCloses() {
        ActivityScenario.launch(NotificationPermissionActivity::class.java).use { scenario ->
            compose.onNodeWithText("Notifications").assertExists()
            // Without the permission granted, the disable option is absent.
            compose.onNodeWithText(text(uk.co.ralvavio.nbrownapp.R.string.disable_notifications)).assertDoesNotExist()
            compose.onNodeWithText("Not now").performClick()
            scenario.onActivity { assertEquals(true, it.isFinishing) }
        }
    }

    @Test
    fun grantedPermissionShowsTheEnabledState() {
        // The grant goes through the application's shadow before launch, so the screen starts in
        // the enabled state.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(NotificationPermissionActivity::class.java).use {
            compose.onNodeWithText(text(uk.co.ralvavio.nbrownapp.R.string.notifications_enabled_description)).assertExists()
            compose.onNodeWithText(text(uk.co.ralvavio.nbrownapp.R.string.disable_notifications)).assertExists()
        }
    }

    @Test
    fun onlyADenialWithin250msOfTheRequestOpensSettings() {
        // Only constructs the activity and runs no lifecycle; the callback just needs an instance
        // to start settings from.
        val activity = Robolectric.buildActivity(NotificationPermissionActivity::class.java).get()
        PermissionResultCallback(activity, mutableStateOf(System.currentTimeMillis() - 1000)).invoke(false)
        // nextStartedActivity takes the intent off the shadow's queue, so each check sees only
        // what the preceding invoke started.
        assertNull(shadowOf(activity).nextStartedActivity)
        PermissionResultCallback(activity, mutableStateOf(System.currentTimeMillis())).invoke(true)
        assertNull(shadowOf(activity).nextStartedActivity)
        // A denial whose request time is now opens the settings page, while a denial one second
        // old and a grant do not.
        PermissionResultCallback(activity, mutableStateOf(System.currentTimeMillis())).invoke(false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
