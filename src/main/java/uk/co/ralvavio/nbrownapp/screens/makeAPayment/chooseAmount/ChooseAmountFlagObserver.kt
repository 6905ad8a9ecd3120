package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import ui.message.Event

class ChooseAmountFlagObserver : Function1<Event<Boolean?>, kotlin.Unit> {
    private val owner: ChooseAmountFragment

    constructor(owner: ChooseAmountFragment) {
        this.owner = owner
    }

    override fun invoke(event: Event<Boolean?>) {
        val enabled: Boolean? = event.getContentIfNotHandled()
        // The value sets the shared loading flag on parentViewModel; null leaves it
        // unchanged.
        if (enabled != null) {
            owner.parentViewModel.isLoading.setValue(enabled)
        }
    }
}
