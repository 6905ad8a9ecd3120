/*
 * Casts the value to Event<Boolean> and copies its content to the binding's isLoading; null
 * content leaves the flag unchanged.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import ui.message.Event

class LoadingStateObserver(private val fragment: CloseAccountFragment)  : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
     (loading as Event<Boolean>).peekContent()?.let {
        fragment.binding.isLoading = it
    }
    }
}
