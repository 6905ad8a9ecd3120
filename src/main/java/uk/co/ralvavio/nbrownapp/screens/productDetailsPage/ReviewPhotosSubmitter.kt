/*
 * Sorts incoming review photos with ReviewComparator into a new list and hands it to the page
 * photo adapter's differ, with no commit callback.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import com.bazaarvoice.bvandroidsdk.Photo
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewComparator

class ReviewPhotosSubmitter(private val productPage: ProductDetailsFragment) : (List<Photo>) -> Unit {
    override fun invoke(photos: List<Photo>) {
        val sortedPhotos = photos.sortedWith(ReviewComparator())
        productPage.photosAdapter.photoDiffer.submitList(sortedPhotos, null)
    }
}
