/*
 * Applies a new list of close-account items to the fragment's adapter and redraws the whole list.
 * It then posts Event(false) to clear the loading state.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import closeaccount.CloseAccountNetworkObject
import ui.message.Event

class AccountItemsObserver(private val fragment: CloseAccountFragment)  : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // Unchecked cast: a value that is not a List fails here with ClassCastException.
        val accountItems = t as List<CloseAccountNetworkObject>
        fragment.adapter.items = accountItems
        fragment.adapter.notifyDataSetChanged()
        fragment.viewModel.loading.value = Event(false)
    }
}
