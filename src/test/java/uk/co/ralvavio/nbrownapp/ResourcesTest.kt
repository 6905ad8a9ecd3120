package uk.co.ralvavio.nbrownapp

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun appNameResolves() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Shop", ctx.getString(R.string.app_name))
    }
}
