/*
 * Reformats a card-number field as the user types, keeping only digits in groups of four separated
 * by spaces, and swaps the brand icon beside it. beforeTextChanged notes whether the edit removed
 * exactly one space. afterTextChanged then rebuilds the text, restores the cursor and picks the
 * icon from the digits. The flag is shared between those two callbacks and is reset once used.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import app.constants.CardBrand2
import com.google.android.material.textfield.TextInputEditText
import uk.co.ralvavio.nbrownapp.DrawableIds

class CardNumberFormatter(
    private val cardEditText: TextInputEditText,
    private val cardImageView: ImageView
) : TextWatcher {
    private var spaceDeleted = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // True only when the replaced range is a single space, which is what a backspace over a
        // group separator produces.
        spaceDeleted = " " == s!!.subSequence(start, start + count).toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Detached while rewriting so that setText does not re-enter this method; it is reattached
        // at the end.
        cardEditText.removeTextChangedListener(this)
        val cursorPosition = cardEditText.selectionStart
        val withSpaces = StringBuilder()
        var digitCount = 0
        for (i in 0 until s!!.length) {
            if (Character.isDigit(s[i])) {
                if (digitCount % 4 == 0 && digitCount > 0) {
                    withSpaces.append(" ")
                }
                withSpaces.append(s[i])
                digitCount++
            }
        }
        cardEditText.setText(withSpaces)
        // Shifts the old cursor by the change in length and clamps it to the new end. Typing 5
        // after 1234 gives old length 5 and cursor 5; the new text 1234 5 has length 6, so the
        // cursor lands at 6.
        if (withSpaces.length - s.length + cursorPosition >= 0) {
            cardEditText.setSelection(
                if (withSpaces.length - s.length + cursorPosition > withSpaces.length) withSpaces.length else withSpaces.length - s.length + cursorPosition
            )
        }
        // Regrouping puts a deleted space back, so the cursor is moved one left instead.
        // Backspacing the space in 1234 5 rebuilds the same text and ends with the cursor at 4,
        // after the 4.
        if (spaceDeleted) {
            cardEditText.setSelection(cardEditText.selectionStart - 1)
            spaceDeleted = false
        }
        // The icon is cleared for blank text and for any brand other than these three.
        if (s.isNotBlank()) {
            val number = s.toString().replace(" ", "")
            val cardType = CheckoutUtils.detectCardType(number)
            when (cardType) {
                CardBrand2.MAESTRO -> cardImageView.setImageResource(
                    DrawableIds.ic_payment_maestro_light)
                CardBrand2.MASTER -> cardImageView.setImageResource(
                    DrawableIds.ic_payment_mastercard_light)
                CardBrand2.VISA -> cardImageView.setImageResource(
                    DrawableIds.ic_payment_visa_light)
                else -> cardImageView.setImageDrawable(null)
            }
        } else {
            cardImageView.setImageDrawable(null)
        }
        cardEditText.addTextChangedListener(this)
    }
}
