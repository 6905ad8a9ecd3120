/*
 * Copies an Event<Boolean> expanded flag into the parent view model's isExpanded and, when it is
 * false, stores the card and summary blocks' current heights on the fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import ui.message.Event

class ExpandedStateLambda(private val fragment: PaymentMethodFragment) :
    Function1<Event<Boolean>, Unit> {

    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let { expanded ->
            fragment.parentViewModel.isExpanded.value = expanded
            if (!expanded) {
                fragment.cardBlockHeight = fragment.binding.cardBlock.root.height
                fragment.summaryBlockHeight = fragment.binding.summaryBlock.root.height
            }
        }
    }
}
