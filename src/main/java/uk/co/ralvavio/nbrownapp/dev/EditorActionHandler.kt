/*
 * Keyboard action listener shared by two screens; mode decides which fragment it casts to and what
 * it triggers.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment

class EditorActionHandler(val mode: Int, val fragment: Fragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (mode) {
            // Mode 0 starts the test flow on any editor action and always consumes the action.
            0 -> {
                val toolsFragment = fragment as ScreenTestToolsFragment
                with(ScreenTestToolsFragment) {
                    toolsFragment.startTestFlow()
                }

                return true
            }
            else -> {
                val deliveryFragment = fragment as CheckoutDeliveryFragment
                with(CheckoutDeliveryFragment) {
                    // Only the search action runs the postcode search; other actions return false,
                    // so the system handles them.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        deliveryFragment.searchPostcode()
                        return true
                    }
                    return false
                }
            }
        }
    }
}
