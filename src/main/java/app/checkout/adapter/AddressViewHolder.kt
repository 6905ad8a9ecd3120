/*
 * Holds an order-details binding alongside address title and content text for one list row.
 */
package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailsBinding

class AddressViewHolder(
    val binding: OrderDetailsBinding,
    val addressTitle: String,
    val addressContent: String
) : RecyclerView.ViewHolder(binding.root)
