package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderConfirmationBinding

/**
 * ViewHolder holding an [ItemOrderConfirmationBinding].
 */
class SimpleBindingViewHolder(
    val binding: ItemOrderConfirmationBinding
) : RecyclerView.ViewHolder(binding.root)
