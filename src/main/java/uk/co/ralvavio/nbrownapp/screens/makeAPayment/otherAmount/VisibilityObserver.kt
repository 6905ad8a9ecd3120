/*
 * Shows the header bar when the flag is true and removes it from layout when false.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import android.view.View

class VisibilityObserver(
        private val fragment: OtherAmountFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding.headerBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
