/*
 * Keyboard action callback that asks the supplied FocusManager to move focus downward, for example
 * to the next field below; the KeyboardActionScope argument is ignored.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusDownAction(
    private val localFocusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardAction: KeyboardActionScope) {
        localFocusManager.moveFocus(FocusDirection.Down)
    }
}
