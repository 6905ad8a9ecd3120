package uk.co.ralvavio.nbrownapp.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import org.junit.rules.ExternalResource
import remoteconfig.RemoteConfigServiceImpl
import stubs.backend.StubBackend
import uk.co.ralvavio.nbrownapp.R

/**
 * Starts the stand-in back end on a free port (or the given one: the app itself reads the shipped defaults,
 * which name port 8480) and loads the app's remote config defaults with their URLs pointed at that port.
 */
class StubBackendRule(private val port: Int = 0) : ExternalResource() {
    lateinit var backend: StubBackend
    lateinit var remoteConfigService: RemoteConfigServiceImpl
    private lateinit var firebaseApp: FirebaseApp
    val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        backend = StubBackend.start(port)
        // The device trusts the back end's certificate, as a phone trusts the shop's (the sign-in realm is served over https).
        HttpsURLConnection.setDefaultSSLSocketFactory(StubBackend.tlsContext().socketFactory)
        // A named app: the default one would also start Crashlytics, which needs the build id its Gradle plugin writes.
        firebaseApp = FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            "stub-backend"
        )
        val remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp)
        offMainThread { Tasks.await(remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)) }
        val moved = remoteConfig.all.mapValues { it.value.asString().replace("127.0.0.1:8481", "127.0.0.1:${backend.tlsPort()}").replace("127.0.0.1:8480", "127.0.0.1:${backend.port()}").replace("\"port\":8480", "\"port\":${backend.port()}") }
        offMainThread { Tasks.await(remoteConfig.setDefaultsAsync(moved)) }
        remoteConfigService = RemoteConfigServiceImpl(remoteConfig, Moshi.Builder().build())
    }

    override fun after() {
        backend.stop()
        firebaseApp.delete()
    }

    private fun offMainThread(block: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        try {
            executor.submit(block).get()
        } finally {
            executor.shutdown()
        }
    }
}
