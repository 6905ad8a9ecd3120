package app.reviews.model

/**
 * One entry of the write-review photo list. type 1 is a chosen photo, type 0 the add-photo button
 * (WriteReviewPhotoAdapter shows each type with its own row).
 */
data class ReviewPhotoItem(val type: Int, @JvmField val sortKey: String) {
    companion object {
        /** The add-photo button kept at the end of the list while fewer than six entries are shown. */
        @JvmField
        val PLACEHOLDER = ReviewPhotoItem(0, "")
    }
}
