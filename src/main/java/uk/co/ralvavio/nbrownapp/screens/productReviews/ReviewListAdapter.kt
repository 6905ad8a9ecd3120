package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p3_2
import androidx.recyclerview.widget.t1_2
import app.databinding.ReviewItemBinding
import app.reviews.model.Review2
import app.reviews.model.ReviewDiffCallback
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState

/**
 * photoClicked has no default and must always be supplied; the other two callbacks fall back to
 * fixed handlers.
 */
class ReviewListAdapter(
    val helpfulButtonClicked: (Review2) -> Unit = ReviewFullIgnorer,
    val photoClicked: (Review2, Int) -> Unit,
    val onFullReviewClicked: (Review2) -> Unit = NoOpReviewAction,
    val reviewState: ReviewDisplayState
) : t1_2(ReviewDiffCallback) {

    /**
     * The cast is unchecked, but h only ever creates ReviewViewHolder, so it holds while that
     * stays true.
     */
    override fun g(holder: p3_2, position: Int, ) {
        (holder as ReviewViewHolder).bindReview(d.f[position] as Review2, a())
    }

    override fun h(parent: RecyclerView, viewType: Int): p3_2 {
        // viewType is ignored, so every row uses the same holder and layout.
        return ReviewViewHolder(
            ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            helpfulButtonClicked,
            photoClicked,
            onFullReviewClicked,
            reviewState
        )
    }
}
