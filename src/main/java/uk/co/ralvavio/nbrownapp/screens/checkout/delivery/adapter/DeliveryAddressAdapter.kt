/*
 * Lists click-and-collect addresses, with a show-more row that collapses the list to three entries
 * or expands it to all of them. The entries live in an AsyncListDiffer, and the row count and the
 * toggle row's position come from its current size and the expanded flag. Rows carry
 * AddressClickListener instances that call back into selectAddress, which keeps the isSelected
 * flags and selectedPosition in step. ToggleExpandAction flips expanded and redraws.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.clickcollect.model.ClickAndCollectListData
import app.databinding.CollectionPointListItemBinding
import app.databinding.ShowMoreBinding
import app.address.format.AddressFormatter
import listeners.AddressSelectionListener
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

class DeliveryAddressAdapter(
    val callback: AddressSelectionListener,
    val showMoreText: String,
    val showLessText: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_SHOW_MORE = 1
    }

    /**
     * Index of the row currently marked selected; it stays null until a bound row or a click
     * selects one.
     */
    var selectedPosition: Int? = null

    var expanded: Boolean = false

    val differ: AsyncListDiffer<ClickAndCollectListData> =
        AsyncListDiffer(this, AddressDiffCallback())

    override fun getItemCount(): Int {
        // Expanded shows every entry plus the toggle row; collapsed caps at three entries plus the
        // toggle, and a list of three or fewer gets no toggle. With 5 entries, collapsed gives 4
        // rows and expanded gives 6.
        return if (expanded) differ.currentList.size + 1 else if (differ.currentList.size > 3) 4 else differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The toggle row is always the last row: index size when expanded (5 entries gives index
        // 5) and index 3 when collapsed.
        return if ((expanded && position == differ.currentList.size) || (!expanded && position == 3)) {
            VIEW_TYPE_SHOW_MORE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToggleViewHolder -> {
                val listener = ToggleExpandAction(this)
                holder.apply {
                    binding.apply {
                        if (expanded) {
                            btnShowMore.text = showLessText
                        } else {
                            btnShowMore.text = showMoreText
                        }
                        btnShowMore.setOnClickListener { listener() }
                    }
                }
            }
            is ProductViewHolder -> {
                holder.binding.apply {
                    if (this is CollectionPointListItemBinding) {
                        val data: ClickAndCollectListData = differ.currentList[position] as ClickAndCollectListData
                        distanceText.text = data.distanceMiles
                        addressText.text =
                            "${data.shopName}\n${AddressFormatter.formatAddressSummary(data.address)}"
                        shopImage.setImageResource(data.shopImageId)
                        // Listeners are rebuilt on each bind so they carry this row's position and
                        // data, not those of the row the recycled holder showed before.
                        ccLayout.setOnClickListener(null)
                        mapAndOpeningButton.setOnClickListener(null)
                        // A bound row whose data is already selected also updates
                        // selectedPosition, so a later selectAddress can clear it.
                        if (data.isSelected) {
                            radioButton.isSelected = true
                            selectedPosition = position
                        } else {
                            radioButton.isSelected = false
                        }
                        ccLayout.setOnClickListener(AddressClickListener(this@DeliveryAddressAdapter, position, data, 0))
                        // The row tap uses mode 0; the map-and-opening button uses mode 1, which
                        // also switches the tab.
                        mapAndOpeningButton.setOnClickListener(AddressClickListener(this@DeliveryAddressAdapter, position, data, 1))
                        maskSensitiveView(addressText)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SHOW_MORE) {
            val binding = ShowMoreBinding.inflate(inflater, parent as RecyclerView)
            ToggleViewHolder(
                binding,
                showMoreText,
                showLessText
            )
        } else {
            val binding = CollectionPointListItemBinding.inflate(inflater, parent as RecyclerView)
            ProductViewHolder(binding)
        }
    }

    /**
     * Clears the previous selection if there is one, then flags the tapped row, redrawing both
     * through notifyItemChanged. The isSelected flag is written onto the list items themselves, so
     * the differ's list carries the selection state.
     */
    fun selectAddress(itemPosition: Int) {
        selectedPosition?.let {
            (differ.currentList[it] as ClickAndCollectListData).isSelected = false
            notifyItemChanged(it)
        }
        (differ.currentList[itemPosition] as ClickAndCollectListData).isSelected = true
        notifyItemChanged(itemPosition)
        selectedPosition = itemPosition
    }
}
