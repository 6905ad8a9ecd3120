/*
 * Two-argument callback that forwards a list of photo strings and a tapped index to
 * ProductDetailsFragment.showImageGallery for the held fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import com.bazaarvoice.bvandroidsdk.Photo

class ReviewsListener(private val productDetailsFragment: ProductDetailsFragment) : kotlin.jvm.functions.Function2<kotlin.collections.List<String>, Int, kotlin.Unit> {
    override fun invoke(photos: List<String>, index: Int) {
        ProductDetailsFragment.showImageGallery(index, photos, productDetailsFragment)
    }
}
