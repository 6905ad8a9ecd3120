/*
 * Row holder for a bag item binding, built on the binding's root view.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagItemBinding

class RedesignedBagProductViewHolder(binding: BagItemBinding) : RecyclerView.ViewHolder(binding.root)
