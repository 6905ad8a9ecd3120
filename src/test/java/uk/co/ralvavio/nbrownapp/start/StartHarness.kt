package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/**
 * Drives the app as a user's tap on the launcher icon would: the launcher activity, then whatever
 * it starts, letting the main looper and the app's background work run in between.
 */
object StartHarness {

    fun app(): MainApplication = ApplicationProvider.getApplicationContext()

    /** Opens the launcher activity and waits (up to [seconds]) for the next activity it starts. */
    fun launch(intent: Intent = Intent(app(), NbStartupActivity::class.java), seconds: Int = 30): Intent? {
        val launcher = Robolectric.buildActivity(NbStartupActivity::class.java, intent).setup()
        return waitForStarted(launcher.get(), seconds)
    }

    fun waitForStarted(from: Activity, seconds: Int = 30): Intent? {
        val shadowApp = shadowOf(app())
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            shadowApp.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Opens the activity an intent names, as the system would, and lets it settle. */
    fun <T : Activity> open(type: Class<T>, intent: Intent, settleMillis: Long = 3000): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val end = System.currentTimeMillis() + settleMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    /** Sets Remote Config values over the shipped defaults, as a console change would. */
    fun remoteConfig(vararg values: Pair<String, String>) {
        val defaults: MutableMap<String, Any> = HashMap(DefaultsXmlParser.getDefaultsFromXml(app(), R.xml.remote_config_defaults))
        values.forEach { defaults[it.first] = it.second }
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))
    }

    private fun await(task: Task<*>) {
        val end = System.currentTimeMillis() + 5000
        while (!task.isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
