/*
 * Two-argument callback: on each call it opens ProductDetailsFragment.showImageGallery at the
 * given index, over the given photo strings, for the held fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import com.bazaarvoice.bvandroidsdk.Photo

class ReviewsUpdateHandler(private val productDetailsFragment: ProductDetailsFragment) : kotlin.jvm.functions.Function2<kotlin.collections.List<String>, Int, kotlin.Unit> {
    override fun invoke(photos: List<String>, index: Int) {
        ProductDetailsFragment.showImageGallery(index, photos, productDetailsFragment)
    }
}
