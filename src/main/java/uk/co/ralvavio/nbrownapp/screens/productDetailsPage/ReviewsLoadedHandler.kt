package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

/**
 * Opens the image gallery for the given reviews at the given position.
 */
class ReviewsLoadedHandler(private val fragment : ProductDetailsFragment) : Function2<List<String>, Int, Unit> {
    /**
     * Passes the index first, as showImageGallery expects.
     */
    override fun invoke(review: List<String>, index: Int) {
        ProductDetailsFragment.showImageGallery(index, review, fragment)
    }
}
