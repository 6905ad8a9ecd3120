/*
 * Holds an order date details binding and a price that may be null.
 */
package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDateDetailsBinding
import java.math.BigDecimal

class PriceViewHolder(
    val binding: OrderDateDetailsBinding,
    val price: BigDecimal?
) : RecyclerView.ViewHolder(binding.root)
