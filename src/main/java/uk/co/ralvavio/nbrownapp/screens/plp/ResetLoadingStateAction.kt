package uk.co.ralvavio.nbrownapp.screens.plp

import ui.message.Event

/** Resets the loading event back to false */
internal class ResetLoadingStateAction(
    private val fragment: ProductListPageFragment
) : Function0<Unit> {
    override fun invoke() {
        // A new Event is created on each reset rather than reusing one.
        fragment.getPageViewModel().loadingEvent.value = Event(false)
    }
}
