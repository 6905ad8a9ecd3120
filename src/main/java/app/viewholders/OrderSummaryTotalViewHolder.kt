/*
 * Holds an order summary total row built from its binding root.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderSummaryTotalBinding

class OrderSummaryTotalViewHolder(val binding: OrderSummaryTotalBinding) :
    RecyclerView.ViewHolder(binding.root)
