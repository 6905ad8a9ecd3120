package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagPlaceholderBinding

/**
 * Holds a placeholder row; binds no data and keeps no binding reference.
 */
class BagWishlistViewHolder(binding: BagPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
