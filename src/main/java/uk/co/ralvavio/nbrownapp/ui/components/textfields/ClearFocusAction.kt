/*
 * Keyboard action callback that clears focus through the supplied FocusManager; the
 * KeyboardActionScope it is handed is not used.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusAction(
    private val localFocusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardAction: KeyboardActionScope) {
        localFocusManager.clearFocus()
    }
}
