/*
 * Shows delivery instruction entries either as tappable option rows or as plain info paragraphs,
 * chosen by each item's itemType. The fixed items list sets the row count. Tapping an option row
 * passes its delivery instruction to onItemSelected.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutItem
import app.checkout.DeliveryInstruction
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutIds
import app.viewholders.ItemClickViewHolder
import app.viewholders.SimpleViewHolder

/**
 * Shows delivery instruction options
 */
class DeliveryInstructionsAdapter(
    val items: List<DeliveryInstruction>,
    val onItemSelected: (CheckoutItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_DELIVERY_INSTRUCTIONS = 0
        const val VIEW_TYPE_INFO = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // itemType 0 maps to an option row and 1 to an info row; any other value falls back to an
        // option row.
        return when (items[position].itemType) {
            VIEW_TYPE_DELIVERY_INSTRUCTIONS -> VIEW_TYPE_DELIVERY_INSTRUCTIONS
            VIEW_TYPE_INFO -> VIEW_TYPE_INFO
            else -> {
                VIEW_TYPE_DELIVERY_INSTRUCTIONS
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (holder) {
            is ItemClickViewHolder -> {
                with(holder.binding) {
                    deliveryInstructionTitle.text = model.title
                    container.setOnClickListener {
                        // An option row whose item has no deliveryInstruction ignores taps.
                        model.deliveryInstruction?.let { onItemSelected(it) }
                    }
                }
            }
            is SimpleViewHolder -> {
                holder.binding.titleText.text = model.title
            }
            else -> {
                Logger2.d("Unable to bind product details item as it doesn't match the expected view holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type inflates its own layout into the parent without attaching it, because
        // RecyclerView attaches holders itself.
        when (viewType) {
            VIEW_TYPE_DELIVERY_INSTRUCTIONS -> {
                val view = inflater.inflate(LayoutIds.item_delivery_instructions_title, parent, false)
                return ItemClickViewHolder(view, onItemSelected)
            }
            VIEW_TYPE_INFO -> {
                val view = inflater.inflate(LayoutIds.item_delivery_instructions_paragraph, parent, false)
                return SimpleViewHolder(view)
            }
            else -> {
                Logger2.d("unexpected item type in DeliveryInstructionsAdapter")
            }
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns; it
        // wraps an empty View.
        return ItemClickViewHolder(View(parent.context), onItemSelected)
    }
}
