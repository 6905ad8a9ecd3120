package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderSummaryItemChangedBinding

/**
 *  ViewHolder class for OrderSummaryItemChangedBinding.
 *
 *  @property binding The binding for the layout.
 */
class OrderFooterViewHolder(
    val binding: OrderSummaryItemChangedBinding
) : RecyclerView.ViewHolder(binding.root)
