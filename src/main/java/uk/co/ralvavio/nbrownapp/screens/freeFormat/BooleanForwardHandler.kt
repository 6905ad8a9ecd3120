/*
 * Observer callback that copies a one-shot Boolean into the main view model's isLoading, only when
 * the event still yields unhandled content.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event

class BooleanForwardHandler(private val fragment: FreeFormatFragment) : (Event<Boolean>) -> Unit {

    override fun invoke(it: Event<Boolean>) {
        it.getContentIfNotHandled()?.let { content ->
            with(FreeFormatFragment) {
                // Forward event to the main view model
                fragment.mainViewModel.isLoading.setValue(content)
            }
        }
    }

    }
