/*
 * Checks two shared helpers under Robolectric. Event gives its content out once while peekContent
 * can still read it, and Logger2 sends an error to Android's log with the throwable described in
 * the message.
 */
package uk.co.ralvavio.nbrownapp.types

import android.util.Log
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ui.message.Event

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedTypesTest {

    @Test
    fun eventHandsItsContentOutOnce() {
        val event = Event("open bag")
        assertEquals("open bag", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("open bag", event.peekContent())
    }

    @Test
    fun loggerWritesToAndroidLogWithTheThrowable() {
        // Clearing first means single() sees only this call's entry; a log line left by an earlier
        // test would make it throw.
        ShadowLog.clear()
        Logger2.error("loyalty failed", IllegalStateException("boom"))
        val entry = ShadowLog.getLogs().single()
        assertEquals(Log.ERROR, entry.type)
        assertTrue(entry.msg.startsWith("loyalty failed"))
        // The throwable is expected inside the message text itself, as its class name and message.
        assertTrue(entry.msg.contains("IllegalStateException: boom"))
    }
}
