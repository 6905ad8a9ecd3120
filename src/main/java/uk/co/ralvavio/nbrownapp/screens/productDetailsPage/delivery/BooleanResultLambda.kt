package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import ui.message.Event

class BooleanResultLambda(private val fragment: UnlimitedDeliveryFragment) : Function1<Event<Boolean?>, Unit> {

    /** Update the loading flag of the main view model */
    override fun invoke(booleanEvent: Event<Boolean?>) {
        // An event with null content leaves the loading flag unchanged.
        val event: Boolean = booleanEvent.peekContent() ?: return
        fragment.mainViewModel.isLoading.value = event
    }
}
