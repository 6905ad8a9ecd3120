/*
 * Shows review bottom-sheet items in a RecyclerView, each as either a title row or a review row.
 * The rows live in an AsyncListDiffer, which compares old and new lists by equality and works out
 * the changes off the main thread. getItemViewType turns an item's itemType into view type 0 or 1.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the same
 * current list. Review rows get the click callbacks and display state passed to the constructor.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HelpfulCriticalTitleBinding
import app.databinding.ReviewItemBinding
import logging.Logger2
import app.reviews.model.ReviewItem
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState

class HelpfulCriticalAdapter(
    val helpfulButtonClicked: (ReviewItem) -> Unit = ReviewClickIgnorer,
    val photoClicked: (ReviewItem, Int) -> Unit,
    val onFullReviewClicked: (ReviewItem) -> Unit = ReviewTapIgnorer,
    val reviewState: ReviewDisplayState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Source of truth for the rows: new lists must go through this differ, because the item count,
     * view types and binding all read differ.currentList.
     */
    val differ = AsyncListDiffer(this, ReviewDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // itemType 0 becomes a header row, and every other value, including unexpected ones,
        // becomes a review row.
        return when (differ.currentList[position].itemType) {
            0 -> {
                0
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewHeaderViewHolder -> {
                // A header whose text is null keeps whatever text its recycled view already
                // showed.
                differ.currentList[position].text?.let {
                    holder.binding.titleText.text = it
                }
            }
            is ReviewViewHolder -> {
                // The count passed here is the whole list size, so it includes header rows as well
                // as reviews.
                holder.bindReview(differ.currentList[position].review, itemCount)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The cast assumes the parent passed in is the RecyclerView itself.
            0 -> ReviewHeaderViewHolder(this, HelpfulCriticalTitleBinding.inflate(inflater, parent as RecyclerView))

            1 -> ReviewViewHolder(
                ReviewItemBinding.inflate(inflater, parent as RecyclerView),
                helpfulButtonClicked,
                photoClicked,
                onFullReviewClicked,
                reviewState
            )

            else -> {
                // getItemViewType only returns 0 or 1, so this branch runs only for other view
                // types; it logs and still builds a review row.
                Logger2.d("unexpected item type in HelpfulCriticalAdapter")
                ReviewViewHolder(
                    ReviewItemBinding.inflate(inflater, parent as RecyclerView),
                    helpfulButtonClicked,
                    photoClicked,
                    onFullReviewClicked,
                    reviewState
                )
            }

        }
    }
}
