/*
 * Holds one bag line as SKUs, quantity and price, plus optional cart, bag-page and product-detail
 * objects, and turns it into two analytics item types. Both mappings take the product id from the
 * product-detail object and the name, size, brand, price and quantity from the bag-page object.
 * When those objects are absent, text fields become empty strings and numbers become null. The
 * sku7, sku9, price and quantity fields held here are not read by either mapping.
 */
package app.content.model

import app.checkout2.ApiCartEntry
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.core.analytics.CartItem
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject

/**
 * Java serialization succeeds only if each non-null nested object is itself serializable.
 */
data class BagObject(
    //def required
    val sku7: String,
    var quantity: Int,
    val sku9: String,
    val price: Float,
    val apiCartObj: ApiCartEntry? = null,
    val bagPageObj: BagWishlistPageObject? = null,
    val productDetailsObject: ProductDetailsObject? = null
):Serializable{

    //transform to CartItem
    fun toAnalyticsProduct(): CartItem {
        val productId = this.productDetailsObject?.productNumber ?:""
        val productName = this.bagPageObj?.productName ?:""
        val size= this.bagPageObj?.size ?:""
        val brandName = this.bagPageObj?.brands?.firstOrNull()
        val price = this.bagPageObj?.priceFloat
        val quantity = this.bagPageObj?.quantity
        // Int quantity is widened to Long and stays null without a bag-page object.
        return CartItem(id = productId, name = productName, variant = size, brand = brandName,
         price = price, quantity = quantity?.toLong())
    }

    //transform to productDetailItem
    fun toAnalyticsBasketItem():ProductDetailItem{
        val productId = this.productDetailsObject?.productNumber ?:""
        val productName = this.bagPageObj?.productName ?:""
        val price = this.bagPageObj?.priceFloat
        val brandName = this.bagPageObj?.brands?.firstOrNull() ?: ""
        val size = this.bagPageObj?.size ?: ""
        val quantity = this.bagPageObj?.quantity
        val color  = this.bagPageObj?.colour ?:""

        // "true" only when savingPrice exists and is non-empty, so a missing bag-page object gives
        // "false".
        val isOnSale = (this.bagPageObj?.savingPrice?.isNotEmpty() == true).toString()
        // "true" only when isOutOfStock is exactly false; a missing bag-page object gives "false".
        val isInstock = (this.bagPageObj?.isOutOfStock == false).toString()
        val productOptionNo = apiCartObj?.productOptionNo ?:""
        return ProductDetailItem(id = productId,
        name = productName,
        price = price,
        brand = brandName,
        variant = size,
        quantity = quantity?.toLong(),
        category = "",
        colour = color,
        onSale = isOnSale,
        inStock = isInstock,
        optionNumber = productOptionNo)
    }
}
