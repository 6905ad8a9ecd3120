/*
 * Holds the image carousel row's view binding so the adapter can reach its views.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView

import app.databinding.InfluencerCarouselImageBinding

class ImageViewHolder(val binding: InfluencerCarouselImageBinding) : RecyclerView.ViewHolder(binding.root) {}
