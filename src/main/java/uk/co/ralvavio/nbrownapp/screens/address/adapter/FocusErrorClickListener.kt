package uk.co.ralvavio.nbrownapp.screens.address.adapter

import android.view.View
import android.widget.ScrollView
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

/**
 * A row of the error box: a tap scrolls to the field the error belongs to and focuses it.
 */
class FocusErrorClickListener(
    private val child: View,
    private val fragment: BasePaymentCardFragment,
    private val scrollView: ScrollView,
    private val offset: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.isAdded) {
            BasePaymentCardFragment.scrollToViewVertically(scrollView, child, offset)
            child.requestFocus()
        }
    }
}
