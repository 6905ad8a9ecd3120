/*
 * Holds the header binding so the adapter can set its title text.
 */
package app.metrics

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductDetailsHeaderBinding

class ProductDetailsTextViewHolder(val binding: ItemProductDetailsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
