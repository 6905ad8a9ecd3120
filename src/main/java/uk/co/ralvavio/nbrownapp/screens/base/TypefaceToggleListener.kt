/*
 * Switches a CompoundButton's text between bold and normal style as it is checked and unchecked,
 * keeping its current typeface family.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.graphics.Typeface
import android.widget.CompoundButton

/**
 * TypefaceToggleListener.kt
 *
 * Makes the CompoundButton text bold when checked and normal when unchecked
 *
 */

class TypefaceToggleListener(
    fragment: BasePaymentCardFragment,
    type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when {
            isChecked -> {
                // A null buttonView makes the !! throw a NullPointerException.
                buttonView!!.setTypeface(buttonView.typeface, Typeface.BOLD)
            }
            else -> {
                buttonView!!.setTypeface(Typeface.create(buttonView.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }
        }
    }
}
