/*
 * Matches refine options by name, so a renamed option is removed and inserted, while one that no
 * longer equals its old self under the same name is redrawn in place.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import androidx.recyclerview.widget.DiffUtil
import network.objects.searchservice.RefineOption

class RefineOptionDiffCallback : DiffUtil.ItemCallback<RefineOption>() {
    override fun areItemsTheSame(oldItem: RefineOption, newItem: RefineOption): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: RefineOption, newItem: RefineOption): Boolean {
        return oldItem == newItem
    }
}
