/*
 * Lists a customer's addresses as selectable rows, collapsed to the first two plus a show-more row
 * until the user expands it. Binding styles each row from the item's own selected flag, records
 * the selected row in selectedPosition, and attaches an AddressItemClickListener. That listener
 * reads and writes selectedPosition and previousPosition when a row is tapped. The toggle row
 * flips expanded and redraws everything, which changes both the row count and the toggle's
 * position. Saved addresses that have a label also get an edit button that navigates through the
 * host's owner.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import address.AddressChange
import app.databinding.ItemAddressChangeBinding
import app.address.format.AddressFormatter
import listeners.AddressSheetListener
import app.address.GetCustomerAddressesResponse2 as GetCustomerAddressesResponse
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.FunctionClickListener
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs
import uk.co.ralvavio.nbrownapp.screens.address.AddressSheetHost

class AddressListAdapter(
    val items: List<AddressChange>,
    val callback: AddressSheetListener,
    private val showMoreText: String,
    private val showLessText: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the selected address row, or null until a selected item is bound or a row is
     * tapped. The click listener deselects this row first.
     */
    var selectedPosition: Int? = null
    /**
     * Written by the click listener with the row that lost the selection; this adapter never reads
     * it.
     */
    var previousPosition: Int? = null
    /**
     * Starts collapsed and is flipped only by the show-more row.
     */
    var expanded: Boolean = false

    /**
     * When expanded, every address is shown plus the toggle row. When collapsed with two or more
     * addresses, two addresses plus the toggle are shown, so 5 addresses give 3 rows. With 0 or 1
     * address there is no toggle row.
     */
    override fun getItemCount(): Int {
        return if (expanded) items.size + 1 else if (items.size >= 2) 3 else items.size
    }

    /**
     * The toggle is always the last row. It sits at position items.size when expanded (5 addresses
     * put it at 5) or at position 2 when collapsed. With fewer than two addresses, collapsed, no
     * position reaches 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((expanded && position == items.size) || (!expanded && position == 2)) {
            Companion.VIEW_TYPE_SHOW_MORE
        } else {
            Companion.VIEW_TYPE_ADDRESS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ShowMoreViewHolder -> {
                val isExpanded = expanded

                // A full refresh is used because both the row count and the toggle's position
                // change, e.g. 3 rows become 6 for 5 addresses.
                val expandCollapseUser: () -> Unit = {
                    expanded = !expanded
                    notifyDataSetChanged()
                }

                with(holder.binding) {
                    // The label shows the state a tap will lead to: less while expanded, more
                    // while collapsed.
                    if (isExpanded) {
                        showMoreButton.text = holder.showLessText
                    } else {
                        showMoreButton.text = holder.showMoreText

                    }

                    showMoreButton.setOnClickListener(FunctionClickListener(expandCollapseUser, 2))
                }
            }

            holder is ProductViewHolder && holder.binding is ItemAddressChangeBinding -> {
                val address = items.get(position)
                val view = holder.itemView
                val binding = holder.binding as ItemAddressChangeBinding
                val selectAddressRadio = binding.selectAddressRadio
                selectAddressRadio.setText(
                    AddressFormatter.formatAddressWithRecipient(
                        address.recipient, address.address.addressDetails, true
                    )
                )
                // The recycled holder's old listener is cleared before restyling; a new one for
                // this position and item is set below.
                selectAddressRadio.setOnClickListener(null)
                if (address.isSelected()) {
                    selectAddressRadio.setTextColor(
                        ContextCompat.getColor(
                            view.context.applicationContext,
                            ColorResourceIds.nb_info
                        )
                    )
                    selectAddressRadio.setTypeface(selectAddressRadio.getTypeface(), Typeface.BOLD)
                    selectAddressRadio.setSelected(true)
                    // Recording the position during bind lets the first tap deselect an item that
                    // arrived already flagged as selected.
                    selectedPosition = holder.getBindingAdapterPosition()
                } else {
                    selectAddressRadio.setTextColor(
                        ContextCompat.getColor(
                            view.context.applicationContext,
                            ColorResourceIds.nb_black
                        )
                    )
                    selectAddressRadio.setTypeface(
                        Typeface.create(
                            selectAddressRadio.getTypeface(), Typeface.NORMAL
                        ),
                        Typeface.NORMAL
                    )
                    selectAddressRadio.setSelected(false)
                }
                selectAddressRadio.setOnClickListener(
                    AddressItemClickListener(
                        this,
                        position,
                        holder,
                        address
                    )
                )
                // Only saved addresses (GetCustomerAddressesResponse) with a label show the edit
                // button.
                val editableAddress = address.address as? GetCustomerAddressesResponse
                if (editableAddress != null && editableAddress.hasAddressLabel) {
                    binding.editAddressButton.visibility =
                        View.VISIBLE
                } else {
                    binding.editAddressButton.visibility =
                        View.GONE
                }
                // Edit opens the new-or-edit screen with the address as its argument.
                binding.editAddressButton.setOnClickListener {
                    // The check is repeated at click time because the listener is attached
                    // whatever the button's visibility.
                    if (editableAddress != null && editableAddress.hasAddressLabel) {
                        (callback as AddressSheetHost).owner.findNavController().navigate(
                            NavDestination.CHECKOUT_ADDRESS_NEW_OR_EDIT.toRoute(AddressNewOrEditNavArgs(editableAddress)))
                    }
                }
                maskSensitiveView(selectAddressRadio)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Show-more rows get the label strings given to the adapter; every other view type gets an
        // address row binding.
        return if (viewType == Companion.VIEW_TYPE_SHOW_MORE) {
            val view = inflater.inflate(LayoutIds.item_address_change_show_more, parent, false)
            ShowMoreViewHolder(view, showMoreText, showLessText)
        } else {
            val binding = ItemAddressChangeBinding.inflate(inflater, parent as RecyclerView)
            val holder: ProductViewHolder = ProductViewHolder(binding)
            holder
        }
    }

    companion object {
        const val VIEW_TYPE_ADDRESS = 0

        const val VIEW_TYPE_SHOW_MORE = 1
    }
}
