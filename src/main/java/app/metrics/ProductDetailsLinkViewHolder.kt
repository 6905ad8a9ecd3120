/*
 * Holds the paragraph binding so the adapter can reach its subtitle view.
 */
package app.metrics

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailsParagraphBinding

class ProductDetailsLinkViewHolder(val binding: ProductDetailsParagraphBinding) :
    RecyclerView.ViewHolder(binding.root)
