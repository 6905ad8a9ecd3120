package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderSummaryEditBagBinding

/**
 * ViewHolder class for ItemOrderSummaryEditBagBinding.
 *
 * @property binding The binding for the layout.
 */
class OrderSummaryViewHolder(
    val binding: ItemOrderSummaryEditBagBinding
) : RecyclerView.ViewHolder(binding.root)
