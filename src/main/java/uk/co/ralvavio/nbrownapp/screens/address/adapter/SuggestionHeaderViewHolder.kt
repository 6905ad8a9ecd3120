/*
 * Holds the suggestion list's header binding; AddressSuggestionAdapter creates it only for
 * position 0.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderBinding

class SuggestionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemHeaderBinding.bind(itemView)
}
