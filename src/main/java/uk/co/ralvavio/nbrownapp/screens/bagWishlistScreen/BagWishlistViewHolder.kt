/*
 * RecyclerView holder for the dummy item layout; the binding isn't kept.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagWishlistDummyItemBinding

class BagWishlistViewHolder(binding: BagWishlistDummyItemBinding) : RecyclerView.ViewHolder(binding.root)
