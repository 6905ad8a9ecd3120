/*
 * Holds one sort option row's binding and its adapter, which SortOptionAdapter reads back while
 * binding to fetch that row's option.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewSortItemBinding

class SortOptionViewHolder(val adapter: SortOptionAdapter,
                           val binding: ReviewSortItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
