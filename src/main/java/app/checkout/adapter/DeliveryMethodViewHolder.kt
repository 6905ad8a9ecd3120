/*
 * Holds an order-details binding with the chosen delivery method text and an optional delivery
 * message.
 */
package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailsBinding

class DeliveryMethodViewHolder(
    val binding: OrderDetailsBinding,
    val selectedDeliveryMethod: String,
    val deliveryMessage: String?
) : RecyclerView.ViewHolder(binding.root)
