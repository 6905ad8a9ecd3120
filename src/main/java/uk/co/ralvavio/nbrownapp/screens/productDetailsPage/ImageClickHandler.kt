/*
 * Opens the page's image gallery at the clicked position, using the image list fixed at
 * construction.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class ImageClickHandler(
    private val productPage: ProductDetailsFragment,
    private val imageStrings: List<String>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        productPage.openImageGallery(position, imageStrings)
    }
}
