package app.reviews.model

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Sort options are the same row when their labels match; their contents when label and selection match. */
object SortOptionDiffCallbacks : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ReviewOption).label == (newItem as ReviewOption).label

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
