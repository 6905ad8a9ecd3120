/*
 * Shows large item information for a product code when a view is clicked. type 0 casts the holder
 * to BagItemViewHolder, and any other value casts it to BagOptionsViewHolder. Both routes call
 * showLargeItemInfo with the same arguments, and a holder of the wrong type throws
 * ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectionClickListener(
    val viewHolder: RecyclerView.ViewHolder,
    val selected: Boolean,
    val productCode: String,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The type tells which kind of view holder created this listener
        when (type) {
            0 -> {
                val holder = viewHolder as BagItemViewHolder
                val bagOptions = holder.bagOptions as LargeItemInfoListener
                bagOptions.showLargeItemInfo(productCode, selected)
            }
            else -> {
                val holder = viewHolder as BagOptionsViewHolder
                val bagOptions = holder.bagOptions as LargeItemInfoListener
                bagOptions.showLargeItemInfo(productCode, selected)
            }
        }
    }
}
