/*
 * Row holder used by both search adapters. It carries the row binding, the search type it was
 * created for, and the callbacks that its bound click listeners invoke.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PredictiveRecentSearchItemBinding

class SearchSuggestionViewHolder(
    val searchType: SearchType,
    val binding: PredictiveRecentSearchItemBinding,
    val onSuggestionClicked: (SearchSuggestion) -> Unit,
    val onArrowPressed: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultPosition = 0
    }
}
