/*
 * Turns a strength value into view haptic feedback: 0 gives a long press, HapticStrength.STRONG
 * gives a text-handle move, and any other value does nothing.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticViewHandler (val view: View) : HapticTarget {

    override fun performHaptic(hapticStrength: Int) {
        when (hapticStrength) {
            0 -> view.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS
            )
            HapticStrength.STRONG -> view.performHapticFeedback(
                HapticFeedbackConstants.TEXT_HANDLE_MOVE
            )
        }
    }
}
