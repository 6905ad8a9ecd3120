/*
 * Holds the row binding so the adapter can reach the name and value views.
 */
package app.metrics

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailsRowBinding

class ProductDetailsTableRowViewHolder(val binding: ProductDetailsRowBinding) :
    RecyclerView.ViewHolder(binding.root)
