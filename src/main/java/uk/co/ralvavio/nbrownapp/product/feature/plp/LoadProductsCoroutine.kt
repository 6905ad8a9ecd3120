/*
 * Turns a search response into tile Products and appends them to the view model in one call,
 * checking each product's wishlist state by its sku5.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

fun PlpViewModel.loadProducts(response: SearchProductsResponse) {
  val products = ArrayList<Product>()

  for (product in response.products) {
    val sku = product.sku5
    // The cast throws if the repository is any other implementation than WishlistRepositoryImpl.
    val isInWishlist = (wishlistRepository as WishlistRepositoryImpl).containsItem(sku)
    // Base B and path P give the image URL B/plp_full_width_1/P.
    val imageUrl = product.imageUrl
    products.add(
      Product(
				product.sku7,
				product.price,
				product.wasPrice,
				product.savePrice,
				product.name,
        imageUrl.baseUrl + "/plp_full_width_1/" + imageUrl.path,
        isInWishlist,
				product.averageRating,
				product.numReviews,
				product.hasMultipleColours
			)
		)
	}

	// The whole list is passed at once, even when the response had no products.
	appendProducts(products)
}
