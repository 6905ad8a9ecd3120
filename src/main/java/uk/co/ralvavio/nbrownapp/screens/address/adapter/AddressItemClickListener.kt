/*
 * Handles a click in one of two modes, fixed by the constructor used and stored in kind. In mode
 * 0, built by AddressListAdapter for an address row, it moves the selected flag from the adapter's
 * previously selected item to the tapped one and redraws both rows. It then raises loading on the
 * host's change view model and starts the address change on the IO dispatcher. In the other mode
 * it focuses a view and scrolls a ScrollView to bring it into sight, using the given position.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import address.AddressChange
import ui.message.Event
import app.address.format.AddressFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.screens.address.AddressSheetHost
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.SelectAddressCoroutine
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

class AddressItemClickListener : View.OnClickListener {
    private val target: Any
    private val holder: Any
    private val item: Any
    /**
     * Set to 0 for address selection and 1 for focus and scroll; onClick casts target, holder and
     * item back to the types that match this value.
     */
    private val kind: Int
    private val position: Int

    // Focuses the target view and scrolls the scroll view to it
    constructor(
        target: View, holder: BasePaymentCardFragment, scrollView: ScrollView, position: Int
    ) {
        kind = 1
        this.target = target
        this.holder = holder
        item = scrollView
        this.position = position
    }

    // Selects the address at the given position
    constructor(adapter: AddressListAdapter, position: Int, holder: RecyclerView.ViewHolder, item: AddressChange) {
        kind = 0
        target = adapter
        this.holder = holder
        this.item = item
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as AddressListAdapter
                val holder = holder as ProductViewHolder
                val item = item as AddressChange
                // The old row is deselected before the new one is selected. If both are the same
                // position, the row is cleared and then set again, so it ends selected.
                val previous = adapter.selectedPosition
                val items = adapter.items
                if (previous != null) {
                    adapter.previousPosition = previous
                    items[previous].setSelected(false)
                    adapter.notifyItemChanged(previous)
                }
                items[position].setSelected(true)
                adapter.notifyItemChanged(position)
                // Read from the holder at click time, not from the bound position. For example,
                // tapping row 2 while row 0 is selected sets previousPosition to 0 and
                // selectedPosition to 2.
                adapter.selectedPosition = holder.getBindingAdapterPosition()
                val addressId = item.id
                val recipient = item.recipient
                val addressChange = item.address
                val callback = adapter.callback as AddressSheetHost
                val viewModel = callback.owner.changeViewModel
                // Loading is raised before the request starts and is not cleared here.
                viewModel.loading.setValue(Event(true))
                val request = AddressFormatter.toShippingRequest(
                    viewModel.bagRepository.getCartId() ?: "", addressId, recipient, addressChange.addressDetails
                )
                // A new scope on the IO dispatcher runs the change off the main thread; nothing
                // here keeps or cancels the job.
                CoroutineScope(Dispatchers.IO).launch {
                    SelectAddressCoroutine(viewModel, request, addressId, addressChange).run()
                }
            }
            else -> {
                val view = target as View
                val holder = holder as BasePaymentCardFragment
                val item = item as ScrollView
                view.requestFocus()
                BasePaymentCardFragment.scrollToViewVertically(item, view, position)
            }
        }
    }
}
