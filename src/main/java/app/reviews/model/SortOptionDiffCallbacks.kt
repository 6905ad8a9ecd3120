package app.reviews.model

import androidx.recyclerview.widget.DiffUtil

/** Sort rows are the same row when their text matches, and unchanged when their selection matches too. */
object SortOptionDiffCallbacks : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ReviewOption).text == (newItem as ReviewOption).text

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem as ReviewOption == newItem as ReviewOption
}
