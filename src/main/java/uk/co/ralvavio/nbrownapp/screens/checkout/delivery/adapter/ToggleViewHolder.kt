/*
 * Holds the show-more row's binding and both label texts; DeliveryAddressAdapter sets the button
 * text from its own copies when binding.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShowMoreBinding

class ToggleViewHolder(
    val binding: ShowMoreBinding,
    val showMoreText: String,
    val showLessText: String
) : RecyclerView.ViewHolder(
    binding.root
) {
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
