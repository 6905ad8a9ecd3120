/*
 * Recycler view holder that keeps the binding for an API status row; its view type is 0.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ApiStatusItemBinding

class ToggleItemViewHolder (val binding: ApiStatusItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
