package uk.co.ralvavio.nbrownapp.start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What a phone has and this JVM lacks, for the start command and the tests: Google Play services
 * installed, and a Remote Config server that answers a fetch (with no newer values than the
 * defaults the app ships, which point at the stub back end).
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
}
