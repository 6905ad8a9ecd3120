package uk.co.ralvavio.nbrownapp.helpers

import androidx.recyclerview.widget.RecyclerView
import binding.ItemBinding

/**
 * ViewHolder that keeps the binding of its item view.
 */
class ProductViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
