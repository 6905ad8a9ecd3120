package app.reviews.model

/** A row of the reviews bottom sheet: a title (itemType 0, text) or a review (itemType 1, review). */
data class ReviewBottomSheetItem(val itemType: Int, val text: String?, val review: ReviewItem?)
