/*
 * Observer callback that sets the payment options' second checkbox background to the drawable with
 * the resource id it receives, and ignores a null id.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import app.databinding.LayoutPaymentCardBinding
import androidx.core.content.ContextCompat

class CardBackgroundSetter(
    private val fragment: BasePaymentCardFragment,
    private val layoutPaymentCard: LayoutPaymentCardBinding
) : Function1<Any?, Unit> {

    override fun invoke(id: Any?) {
        val drawableId = id as Int?
        if (drawableId != null) {
            // A null context, such as when the fragment is not attached, leaves the background
            // unchanged.
            fragment.context?.apply {
                layoutPaymentCard.sectionPaymentOptions.secondCheckBox.background =
                    ContextCompat.getDrawable(this, drawableId)
            }
        }
    }

}
