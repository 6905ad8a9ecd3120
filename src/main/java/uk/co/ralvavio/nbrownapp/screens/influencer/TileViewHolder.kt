/*
 * Holds an ItemInfluencerQuoteBinding, using its root as the RecyclerView item view.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInfluencerQuoteBinding

class TileViewHolder(val binding: ItemInfluencerQuoteBinding) : RecyclerView.ViewHolder(binding.root)
