/*
 * Hands the messaging service a push payload and takes the single notification it posts. The test
 * then starts the app with that notification's content intent through StartHarness.start, which
 * adds the bypass extra and opens the main screen, and waits for the linked page's text. A second
 * test passes the service a new token and reads it back from the push SDK's shared preferences.
 */
package uk.co.ralvavio.nbrownapp.start

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.RalvaVioFirebaseMessagingService
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.StartHarness.app
import uk.co.ralvavio.nbrownapp.start.StartHarness.shows

/** What the system hands the app from outside: a notification's tap, a new push token (a link: [OneLinkTest]). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions", "com.google.android.play.core.integrity"],
)
class SystemIntentsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @Test
    fun aPushNotificationsTapOpensThePageItLinks() {
        val push = Bundle().apply {
            putString("ei", "engagement-1")
            putString("title", "New edit")
            putString("alert", "Amira picks her summer dresses")
            putString("c", "summer-edit")
            putString("uri", "/influencer/1")
        }
        // setupService creates the service first, so onMessageReceived runs as it would on a
        // device.
        Robolectric.setupService(RalvaVioFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        // single() fails if the push posted no notification or more than one.
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The tap fires the notification's content intent.
        StartHarness.start(shadowOf(notification.contentIntent).savedIntent)
        // This sentence is not in the payload, so it can only come from the page the uri
        // /influencer/1 opens. shows() waits up to twenty seconds and fails at once on a recorded
        // crash.
        assertTrue(shows("Easy dresses for long days, picked by Amira."))
    }

    @Test
    fun aNewPushTokenReachesThePushSdk() {
        Robolectric.setupService(RalvaVioFirebaseMessagingService::class.java).onNewToken("token-2")
        // Mode 0 is MODE_PRIVATE. The token must be stored under device_token.
        assertEquals("token-2", app().getSharedPreferences("pushio_prefs", 0).getString("device_token", null))
    }
}
