/*
 * Tells the facet differ that two facets are the same item when they are equal, and that their
 * contents match when name and type agree.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import androidx.recyclerview.widget.DiffUtil
import network.objects.searchservice.Facet

class FacetDiffCallback : DiffUtil.ItemCallback<Facet>() {

    override fun areItemsTheSame(oldItem: Facet, newItem: Facet): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Facet, newItem: Facet): Boolean =
            oldItem.name == newItem.name && oldItem.type == newItem.type
}
