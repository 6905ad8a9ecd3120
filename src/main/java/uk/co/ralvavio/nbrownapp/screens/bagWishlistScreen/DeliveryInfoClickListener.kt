package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens the delivery information sheet of a bag row. holderType 0 is a BagProductViewHolder row,
 * 1 a BagOptionsViewHolder row; largeItemInBag puts the large-item notice first.
 */
class DeliveryInfoClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val largeItemInBag: Boolean,
    private val deliveryInfo: String?,
    private val holderType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bagOptions = if (holderType == 0) (holder as BagProductViewHolder).bagOptions else (holder as BagOptionsViewHolder).bagOptions
        bagOptions.showLargeItemInfo(deliveryInfo, largeItemInBag)
    }
}
