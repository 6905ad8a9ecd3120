/*
 * Updates the list's selection in place whenever a boolean event with non-null content arrives;
 * the flag's own value is never read.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressListAdapter
import address.AddressChange

// Moves the list highlight from the current selection to the pending one.
class SelectionHighlighter(
    private val fragment: AddressChangeFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(param: Event<Boolean>) {
        param.peekContent() ?: return
        val binding = fragment.binding
        // Expects the list view to already hold an AddressListAdapter, as set up by the list
        // observer; otherwise the cast throws.
        val adapter = binding.reviewsList.adapter as AddressListAdapter
        val list = adapter.items
        val previous = adapter.selectedPosition
        if (previous != null) {
            (list[previous] as AddressChange).setSelected(false)
            adapter.notifyItemChanged(previous)
        }
        // For example, with selected 2 and pending 5, row 2 is cleared, row 5 is marked and
        // becomes the selection, and previousPosition keeps its value.
        val selected = adapter.previousPosition
        if (selected != null) {
            adapter.selectedPosition = selected
            (list[selected] as AddressChange).setSelected(true)
            adapter.notifyItemChanged(selected)
        }
    }
}
