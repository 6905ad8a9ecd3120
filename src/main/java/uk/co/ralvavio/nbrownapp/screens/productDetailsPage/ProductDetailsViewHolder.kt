/*
 * RecyclerView view holder whose item view is the root of a product selector option binding, also
 * carrying a price text formatter.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductSelectorOptionBinding
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter

class ProductDetailsViewHolder(
    val binding: ProductSelectorOptionBinding,
    val productTextFormatter: PriceTextFormatter
) :
    RecyclerView.ViewHolder(binding.rootView)
