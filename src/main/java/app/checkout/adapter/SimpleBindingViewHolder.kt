package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderConfirmationBinding2 as OrderConfirmationBinding

/**
 * ViewHolder holding an [OrderConfirmationBinding].
 */
class SimpleBindingViewHolder(
    val binding: OrderConfirmationBinding
) : RecyclerView.ViewHolder(binding.root)
