/*
 * Shows a split-bag list: a fixed header row with the split_bag_message string, followed by one
 * product row per BagObject. Adapter positions are one ahead of list indexes because the header
 * takes position 0.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BagObject
import app.databinding.ProductSummaryItemBinding
import app.databinding.ReturnMessageBinding
import logging.Logger2
import app.checkout.adapter.OrderItemViewHolder
import app.viewholders.ReturnsViewHolder
import app.viewholders.SplitBagHeaderViewHolder
import uk.co.ralvavio.nbrownapp.R

class SplitBagAdapter(
    val splitBag: List<BagObject>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One more than the list size, for the header. An empty list gives a count of 1, the header
     * alone.
     */
    override fun getItemCount(): Int = splitBag.size + 1
    override fun getItemViewType(position: Int) =
        if (position == 0)
            SplitBagAdapter.HEADER_TYPE
        else SplitBagAdapter.ORDER_ITEM_TYPE


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is SplitBagHeaderViewHolder ->
                holder.binding.titleText.text = holder.itemView.context.getString(R.string.split_bag_message)
            is OrderItemViewHolder -> {
                // Subtracts one for the header. With three items, position 3 binds splitBag[2].
                val bagItem = splitBag[position - 1]
                holder.bindOrderItem(bagItem)
            }
            else -> Logger2.d("Unable to bind item with expected view holder in SpiltBagAdapter")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            HEADER_TYPE -> {
                val view = inflater.inflate(R.layout.item_split_bag_header, parent, false)
                SplitBagHeaderViewHolder(view)
            }

            ORDER_ITEM_TYPE -> {
                // Assumes the parent is a RecyclerView, or the cast throws. Product rows are built
                // with true as the holder's second argument.
                val binding = ProductSummaryItemBinding.inflate(inflater, parent as RecyclerView)
                OrderItemViewHolder(binding, true)
            }

            // Should never be hit
            else -> {
                Logger2.d("unexpected item type in OrderSummaryAdapter")
                val binding =
                    ReturnMessageBinding.inflate(inflater, parent as RecyclerView)
                ReturnsViewHolder(binding)
            }

        }

    }

    companion object SplitBagAdapterCompanion {

        /**
         * getItemViewType only ever returns these two values: 0 for position 0 and 1 for every
         * later position.
         */
        const val HEADER_TYPE = 0
        const val ORDER_ITEM_TYPE = 1
    }
}
