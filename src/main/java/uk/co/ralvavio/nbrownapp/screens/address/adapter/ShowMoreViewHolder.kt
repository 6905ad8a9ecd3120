/*
 * Holds the show-more row's button binding and both labels; AddressListAdapter picks a label from
 * its expanded state when binding.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShowMoreButtonBinding

class ShowMoreViewHolder(itemView: View, val showMoreText: String, val showLessText: String) : RecyclerView.ViewHolder(
    itemView
) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val binding = ShowMoreButtonBinding.bind(itemView)
}
