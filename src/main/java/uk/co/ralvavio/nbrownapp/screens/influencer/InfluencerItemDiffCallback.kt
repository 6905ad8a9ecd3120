/*
 * Both checks use equals, so an item whose content changes counts as removed and reinserted rather
 * than updated.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.DiffUtil

class InfluencerItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
	override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
		return oldItem == newItem
	}

	override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
		return oldItem == newItem
	}
}
