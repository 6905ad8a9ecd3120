package uk.co.ralvavio.nbrownapp.start

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What a phone has and this JVM lacks, for the start command and the tests: Google Play services
 * installed, a Remote Config server that answers a fetch (with no newer values than the
 * defaults the app ships, which point at the stub back end), Firebase's session service, which
 * answers a bind with its messenger where Robolectric would hand over a null binder, and the Play
 * Store's integrity service, which answers a token request with a token for its nonce.
 */
object DeviceShadows {

    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = ConnectionResult.SUCCESS
    }

    @Implements(FirebaseRemoteConfig::class)
    class RemoteConfigServer {
        @Implementation
        fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)
    }

    @Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl")
    class SessionService {
        @Implementation
        fun bindToService(callback: Messenger, serviceConnection: ServiceConnection) {
            val main = Handler(Looper.getMainLooper())
            main.post {
                serviceConnection.onServiceConnected(
                    ComponentName("com.google.firebase.sessions", "com.google.firebase.sessions.SessionLifecycleService"),
                    Messenger(main).binder
                )
            }
        }
    }

    @Implements(IntegrityManagerFactory::class)
    class PlayStore {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): IntegrityManager = IntegrityManager { request ->
                Tasks.forResult(object : IntegrityTokenResponse() {
                    override fun token(): String = "integrity." + request.nonce()
                    override fun showDialog(activity: android.app.Activity, type: Int): Task<Int> = Tasks.forResult(0)
                })
            }
        }
    }
}
