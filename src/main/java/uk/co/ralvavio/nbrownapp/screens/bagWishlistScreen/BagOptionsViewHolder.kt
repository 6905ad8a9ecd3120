/*
 * Bag list row holder that keeps a free-bag product binding with its BagOptions and price
 * formatter, adding no behaviour beyond BagItemViewHolder.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.databinding.FreeBagProductBinding
import app.edititem.BagOptions
import uk.co.ralvavio.nbrownapp.helpers.BagItemViewHolder
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter

class BagOptionsViewHolder(val binding: FreeBagProductBinding, val bagOptions: BagOptions,
                               val productTextFormatter: PriceTextFormatter) :
		BagItemViewHolder(binding) {
	
	companion object {
		const val DEFAULT_VIEW_TYPE = 0
	}
}
