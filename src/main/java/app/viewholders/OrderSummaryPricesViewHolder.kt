/*
 * Holds an order summary prices row built from its binding root.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderSummaryPricesBinding

class OrderSummaryPricesViewHolder(val binding: OrderSummaryPricesBinding) :
    RecyclerView.ViewHolder(binding.root)
