/*
 * Shows product reviews in a RecyclerView, diffing submitted lists with ReviewDiffCallback and
 * giving every row a ReviewViewHolder that carries the helpful, photo and full-review callbacks
 * plus the shared display state.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewItemBinding
import app.reviews.model.ReviewItem
import app.reviews.model.ReviewDiffCallback
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState

/**
 * helpfulButtonClicked defaults to ReviewFullIgnorer and onFullReviewClicked to a no-op, while
 * photoClicked and reviewState must always be given.
 */
class ReviewListAdapter(
    val helpfulButtonClicked: (ReviewItem) -> Unit = ReviewFullIgnorer,
    val photoClicked: (ReviewItem, Int) -> Unit,
    val onFullReviewClicked: (ReviewItem) -> Unit = NoOpReviewAction,
    val reviewState: ReviewDisplayState
) : ListAdapter<ReviewItem, RecyclerView.ViewHolder>(ReviewDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewViewHolder).bindReview(getItem(position), itemCount)
    }

    /**
     * viewType is not read: every row gets the same review layout and the same four shared values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewViewHolder(
            ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView),
            helpfulButtonClicked,
            photoClicked,
            onFullReviewClicked,
            reviewState
        )
    }
}
