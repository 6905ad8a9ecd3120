/*
 * Sends a click on a bag or wishlist item to its holder according to the constructor's position: 0
 * deletes, 1 opens the product page, and 2 or any other value moves it.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View

class BagItemClickListener(val holder: BagWishlistItemViewHolder, val item: BagWishlistPageObject, val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(position){
            0 -> {
                holder.onProductDeleted(item)
            }
            1 -> {
                holder.goToPDP(item)
            }
            2 -> {
                holder.onProductMoved(item)
            }
            else -> {
                holder.onProductMoved(item)
            }
        }
    }
}
