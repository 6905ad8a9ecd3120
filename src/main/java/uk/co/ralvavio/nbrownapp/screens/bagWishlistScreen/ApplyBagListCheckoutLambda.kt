/*
 * Takes a list of cart entries, checks each entry's formatted SKU against every bag item's product
 * sku7 and saves matches to the wishlist, then turns loading off and opens checkout if the
 * repository cart has entries.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.Intent
import app.checkout2.ApiCartEntry
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

class ApplyBagListCheckoutLambda(
    private val fragment: BagFragment,
    private val bagList :List<BagPageObject>
) : (ArrayList<ApiCartEntry?>?) -> Unit {
    override fun invoke(input: ArrayList<ApiCartEntry?>?) {
        val apiCartEntries = input
        apiCartEntries?.let {
            apiCartEntries.forEach { apiCartEntry->
                val skuM= CheckoutUtils.formatCartEntry(apiCartEntry!!)
                // Two entries and three bag items make six checks, and several items sharing one
                // sku7 are each saved.
                bagList.forEach { bPg->
                    if(skuM == bPg.product?.sku7){
                        fragment.saveItemToWishlist(bPg.product)
                    }
                }
            }
        }
        fragment.mainViewModel.isLoading.value = false
        val cart= fragment.cartRepository.cart.value
        // A null input skips only the matching; this check reads the repository cart, not the
        // input list.
        if( !cart?.cartEntries.isNullOrEmpty())
            fragment.mainActivity?.nbNavigator?.let { navigator ->
                navigator.activity.startActivity(
                    Intent(navigator.activity, CheckoutActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
    }
}
