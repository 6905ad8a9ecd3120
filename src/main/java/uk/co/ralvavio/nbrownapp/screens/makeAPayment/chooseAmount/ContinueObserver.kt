/*
 * Navigates to the confirmation screen whenever an unhandled event holds any non-null value; true
 * and false both proceed.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import ui.message.Event

class ContinueObserver : Function1<Event<Boolean?>, kotlin.Unit> {
    private val owner: ChooseAmountFragment

    constructor(owner: ChooseAmountFragment) {
        this.owner = owner
    }

    override fun invoke(value: Event<Boolean?>) {
        val proceed: Boolean? = value.getContentIfNotHandled()
        if (proceed != null) {
            owner.navigateToConfirmation()
        }
    }
}
