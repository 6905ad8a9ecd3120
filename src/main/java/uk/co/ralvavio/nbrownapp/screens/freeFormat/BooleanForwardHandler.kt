package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event

class BooleanForwardHandler(private val fragment: FreeFormatFragment) : (Event<Boolean>) -> Unit {

    override fun invoke(it: Event<Boolean>) {
        // Unlike snackbar forwarding, the raw Boolean goes to loadingState without a new Event
        // wrapper.
        it.contentIfNotHandled?.let { content ->
            with(FreeFormatFragment.initialPage) {
                // Forward event to the main view model
                fragment.mainViewModel.loadingState.setValue(content)
            }
        }
    }

    }
