/*
 * Compose modifier node that wraps preview and regular key events in KeyEventWrapper and forwards
 * them to optional lambdas; a missing lambda returns false.
 */
package input.keyevent

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyEventHandler(
    var previewHandler: ((KeyEventWrapper) -> Boolean)?,
    var keyHandler: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyEventCallback {
    override fun onPreviewKeyEvent(event: KeyEvent): Boolean =
        previewHandler?.invoke(KeyEventWrapper(event)) ?: false

    override fun onKeyEvent(event: KeyEvent): Boolean =
        keyHandler?.invoke(KeyEventWrapper(event)) ?: false
}
