package app.reviews.model

import androidx.recyclerview.widget.DiffUtil

object ReviewDiffCallback : DiffUtil.ItemCallback<ReviewItem>() {
    /**
     * DiffUtil only asks this for pairs already matched by id, so id is not checked again.
     * syndicatedSource is compared by its name, not by reference. Two sources with equal names
     * count as unchanged, and two null sources match.
     */
    override fun areContentsTheSame(oldItem: ReviewItem, newItem: ReviewItem): Boolean {
        return oldItem.submissionDate == newItem.submissionDate
                && oldItem.productId == newItem.productId
                && oldItem.userLocation == newItem.userLocation
                && oldItem.rating == newItem.rating
                && oldItem.ratingScale == newItem.ratingScale
                && oldItem.reviewText == newItem.reviewText
                && oldItem.userNickname == newItem.userNickname
                && oldItem.photos == newItem.photos
                && oldItem.title == newItem.title
                && oldItem.totalFeedbackCount == newItem.totalFeedbackCount
                && oldItem.secondaryRatings == newItem.secondaryRatings
                && oldItem.syndicatedSource?.name == newItem.syndicatedSource?.name
    }

    /**
     * Items with equal ids are treated as the same row, so DiffUtil reports a change or move
     * instead of a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: ReviewItem, newItem: ReviewItem): Boolean {
        return oldItem.id == newItem.id
    }
}
