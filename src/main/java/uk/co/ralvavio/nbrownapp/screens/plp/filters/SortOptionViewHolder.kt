/*
 * Holds a sort option row with its view binding and the click callback the adapter calls with the
 * bound option.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortOptionItemBinding
import app.content.model.SortOptionObject

class SortOptionViewHolder(
    itemView: View,
    val onClickListener: (sortOption: SortOptionObject) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    val binding = SortOptionItemBinding.bind(itemView)
}
