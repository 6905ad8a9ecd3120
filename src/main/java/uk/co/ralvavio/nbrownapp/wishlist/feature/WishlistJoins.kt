package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.fragment.app.FragmentActivity
import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue

// The names the wishlist's actions call the members of the product, sku, navigator and bag by.

internal val ProductDetails.productName: String get() = name

internal val ProductDetails.Variant.variantCode: Sku7 get() = sku7

internal val ProductDetails.Variant.variantSku: String get() = sku9

internal val WishlistItem.itemNumber get() = sku

internal val TextValue.code: String get() = value

internal fun Sku7.toSku5() = sku5

internal fun AppNavigator.openProduct(sku: String) = openPdp(sku)

/** The app's one bag (cart) repository. */
internal fun BaseCartRepository.Companion.getInstance(): CartRepository = BagUtils.getInstance()

/** Adds [bagObject] to this bag; [callback] hears the outcome once the bag holds it (or refuses it). */
internal fun CartRepository.addToBagAwaiting(bagObject: BagObject, callback: ResultCallback, activity: FragmentActivity) =
    BaseCartRepository.addToBag(this, bagObject, callback, activity)
