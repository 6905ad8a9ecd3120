/*
 * Holds the footer row's binding, whose button AddressSuggestionAdapter wires to the listener's
 * onDone.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterBinding

class SuggestionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = FooterBinding.bind(itemView)

    companion object {
        const val VIEW_TYPE = 0
    }
}
