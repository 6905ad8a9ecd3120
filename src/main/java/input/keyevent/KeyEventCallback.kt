/*
 * Declares two key-event handlers, each returning a Boolean for the event.
 */
package input.keyevent

import android.view.KeyEvent

interface KeyEventCallback {
    fun onPreviewKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
