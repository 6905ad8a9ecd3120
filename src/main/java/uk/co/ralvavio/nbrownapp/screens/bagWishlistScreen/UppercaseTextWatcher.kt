/*
 * Forces the promo code field to upper case. After each edit, text that differs from its English
 * upper-case form is replaced by that form, and the cursor moves to the end.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

class UppercaseTextWatcher(val owner: BagItemViewHolder) : TextWatcher {
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        befor_: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(p0: Editable?) {
        p0?.let { s ->
            if (s.isNotEmpty() && s.toString() != s.toString().uppercase(Locale.ENGLISH)) {
                // setText fires afterTextChanged again; the second pass sees upper-case text and
                // stops, which ends the loop. For example, "save10" becomes "SAVE10" with the
                // cursor at 6.
                val uppercaseText = owner.binding.etPromoCode.text.toString().
                                                        uppercase(Locale.ENGLISH)
                owner.binding.etPromoCode.setText(uppercaseText)
                owner.binding.etPromoCode.text?.let {
                    owner.binding.etPromoCode.setSelection(it.length)
                }
            }
        }
    }
}
