package uk.co.ralvavio.nbrownapp.screens.base

import app.databinding.PaymentBaseBinding8
import resources.ThemeDrawableHelper

class SecondaryCardBackgroundSetter(
    private val fragment: BasePaymentCardFragment,
    private val layoutPaymentCard: PaymentBaseBinding8
) : Function1<Any?, Unit> {

    override fun invoke(id: Any?) {
        val drawableId = id as Int?
        if (drawableId != null) {
            fragment.context?.apply {
                layoutPaymentCard.sectionPaymentOptions.firstCheckBox.background =
                    ThemeDrawableHelper.getDrawable(this, drawableId)
            }
        }
    }

}
