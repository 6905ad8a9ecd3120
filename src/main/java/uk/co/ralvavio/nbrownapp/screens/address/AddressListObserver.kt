/*
 * Builds the address list when an event carrying address changes arrives. It gives the fragment's
 * list view a new vertical layout manager and a new adapter over those items.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import address.AddressChange
import androidx.recyclerview.widget.LinearLayoutManager
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressListAdapter

class AddressListObserver(
    private val fragment: AddressChangeFragment
) : (Event<List<AddressChange>>) -> Unit {
    override fun invoke(param: Event<List<AddressChange>>) {
        val content = param.peekContent() ?: return
        val binding = fragment.binding
        val layoutManager = LinearLayoutManager(fragment.context)
        binding.reviewsList.layoutManager = layoutManager
        // Each call replaces the adapter, so the earlier adapter's selected and previous positions
        // are not carried over to the new one.
        binding.reviewsList.adapter = AddressListAdapter(
            items = content,
            callback = AddressSheetHost(fragment),
            showMoreText = fragment.getString(StringResourceIds.show_more),
            showLessText = fragment.getString(StringResourceIds.show_less)
        )
    }
}
