/*
 * Wraps an `InfluencerAssetTitleBinding` as a RecyclerView row and keeps the binding so the
 * adapter can fill its views.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfluencerAssetTitleBinding

class InfluencerViewHolder(val binding: InfluencerAssetTitleBinding) :
    RecyclerView.ViewHolder(binding.root)
