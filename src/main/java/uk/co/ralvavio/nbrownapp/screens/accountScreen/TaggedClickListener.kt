package uk.co.ralvavio.nbrownapp.screens.accountScreen

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.QuantityViewHolder

/** Hands a row's value to its holder's callback on click; tag 1 is the bag quantity row. */
class TaggedClickListener(private val holder: QuantityViewHolder, private val value: Int, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (tag == 1) holder.onClickListener(value)
    }
}
