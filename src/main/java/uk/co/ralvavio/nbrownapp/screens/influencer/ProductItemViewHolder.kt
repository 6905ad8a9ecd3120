/*
 * Holds an InfluencerParagraphItemBinding, giving RecyclerView its rootView as the item view.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfluencerParagraphItemBinding

class ProductItemViewHolder(val binding: InfluencerParagraphItemBinding) : RecyclerView.ViewHolder(binding.rootView)
