package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.p3_2
import app.databinding.ReviewSortItemBinding

/**
 * The adapter is used during binding for its item list and count.
 */
class SortOptionViewHolder(val adapter: SortOptionAdapter,
                           val binding: ReviewSortItemBinding) : p3_2(binding.root) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
