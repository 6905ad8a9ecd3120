/*
 * Callback that only ever sets the wishlist fragment's hasLoaded flag to true; a null object or
 * any other freePandp value leaves it unchanged.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import checkout.ServiceDataLayerObject

/** Sets [WishListFragment.hasLoaded] when [ServiceDataLayerObject.freePandp] is "yes". */
class ResponseYesFlagLambda(
    private val wishListFragment: WishListFragment,
) : (ServiceDataLayerObject?) -> Unit {
    override fun invoke(dataLayerObject: ServiceDataLayerObject?) {
        if (dataLayerObject?.freePandp == "yes") {
            wishListFragment.hasLoaded = true
        }
    }
}
