package uk.co.ralvavio.nbrownapp.helpers

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ItemBinding

/**
 * ViewHolder that keeps the binding of its item view.
 */
class ProductViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
