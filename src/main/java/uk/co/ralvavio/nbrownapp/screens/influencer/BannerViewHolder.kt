/*
 * Holds the InfluencerAssetBinding and gives its rootView to RecyclerView as the item view.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfluencerAssetBinding

class BannerViewHolder(val binding: InfluencerAssetBinding) : RecyclerView.ViewHolder(binding.rootView)
