/*
 * Builds one product list item from a product details object. It picks a variant, turns a hero
 * image name into a sized URL, formats price text, and checks the wishlist by product number. A
 * missing variant or image gives null.
 */
package uk.co.ralvavio.nbrownapp.helpers

import app.content.model.ProductDetailsObject
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepositoryCompanion
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageUrlProvider

class ProductItemMapper(
    val productTextFormatter: PriceTextFormatter,
    val imageService: ImageUrlProvider = ImageRequestFactory.create(),
    val wishListItemHelper: WishListRepository = WishListRepositoryCompanion.getInstance()
) {

    fun buildProductItem(
        variantCode: String?,
        productObject: ProductDetailsObject
    ): Product2? {
        // With a code, only an exact variant match counts. Without one, the first variant is used.
        // An empty variant list returns null.
        val variant = if (variantCode != null) {
            productObject.variants.find { it.productVariantCode == variantCode } ?: return null
        } else {
            productObject.variants.firstOrNull() ?: return null
        }
        // Without a code only the base image is used; with one, the variant image falls back to
        // the base image.
        val imageName = if (variantCode == null) {
            productObject.baseProductImage?.heroImage ?: return null
        } else {
            variant.variantImage?.heroImage ?: productObject.baseProductImage?.heroImage ?: return null
        }

        // Example: price 15.0 and was-price 20.0 give a was-price string and a saving of 5.0. When
        // the price equals the was-price, both are null.
        return Product2(
            imageUrl = imageService.buildUrlWithSize(
                imageName,
                "plp_full_width_1"
            ),
            name = productObject.productName ?: "",
            displayPrice = productTextFormatter.formatFloatPrice(variant.price),
            price = variant.price,
            sku = productObject.productNumber,
            offerNumber = productObject.offerNumber,
            wasPrice = productTextFormatter.formatWasPrice(
                variant.wasPrice,
                variant.price
            ),
            savingPrice = productTextFormatter.formatSaving(variant.wasPrice - variant.price),
            isInWishlist = WishListRepository.hasItemWithSku5(
                productObject.productNumber
            ),
            ratings = 0.0f,
            reviewCount = 0,
            isMultipleColours = productObject.colourOptions?.takeIf { it.isNotEmpty() }?.size?.let { it > 1 } ?: false,
            productVariantCode = variantCode

        )
    }
}
