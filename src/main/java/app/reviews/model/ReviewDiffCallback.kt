package app.reviews.model

import androidx.recyclerview.widget.DiffUtil

object ReviewDiffCallback : DiffUtil.ItemCallback<ReviewItem>() {
    /**
     * DiffUtil only asks this for pairs already matched by id, so id is not checked again.
     * syndicatedSource is compared through its four fields, not by reference. Two sources with
     * equal values count as unchanged, and two null sources match.
     */
    override fun areContentsTheSame(oldItem: ReviewItem, newItem: ReviewItem): Boolean {
        return oldItem.submissionTime == newItem.submissionTime
                && oldItem.productId == newItem.productId
                && oldItem.userLocation == newItem.userLocation
                && oldItem.rating == newItem.rating
                && oldItem.ratingRange == newItem.ratingRange
                && oldItem.location == newItem.location
                && oldItem.recommended == newItem.recommended
                && oldItem.reviewText == newItem.reviewText
                && oldItem.tagDimensions == newItem.tagDimensions
                && oldItem.userNickname == newItem.userNickname
                && oldItem.photos == newItem.photos
                && oldItem.title == newItem.title
                && oldItem.totalCommentCount == newItem.totalCommentCount
                && oldItem.totalFeedbackCount == newItem.totalFeedbackCount
                && oldItem.secondaryRatings == newItem.secondaryRatings
                && oldItem.videos == newItem.videos
                && oldItem.syndicatedSource?.clientId == newItem.syndicatedSource?.clientId
                && oldItem.syndicatedSource?.name == newItem.syndicatedSource?.name
                && oldItem.syndicatedSource?.contentLink == newItem.syndicatedSource?.contentLink
                && oldItem.syndicatedSource?.logoImageUrl == newItem.syndicatedSource?.logoImageUrl
                && oldItem.additionalFields == newItem.additionalFields
    }

    /**
     * Items with equal ids are treated as the same row, so DiffUtil reports a change or move
     * instead of a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: ReviewItem, newItem: ReviewItem): Boolean {
        return oldItem.id == newItem.id
    }
}
