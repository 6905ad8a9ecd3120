/*
 * Holds an InfluencerSingleImageBinding and gives RecyclerView its rootView as the item view.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfluencerSingleImageBinding

class PromoViewHolder(val binding: InfluencerSingleImageBinding) : RecyclerView.ViewHolder(binding.rootView)
