package app.reviews.model

/** A tile of the write-review photo list: a photo (type 1) or the add-photo tile (type 0, [PLACEHOLDER]); lists sort by sortKey. */
data class ReviewPhotoItem(val type: Int, @JvmField val sortKey: String) {
    companion object {
        @JvmField
        val PLACEHOLDER = ReviewPhotoItem(0, "")
    }
}
