/*
 * A holder for the list footer layout, with no data or listeners.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductFooterBinding

class ProductFooterViewHolder(binding: ProductFooterBinding) :
    RecyclerView.ViewHolder(binding.rootView)
