/*
 * Holds the bag's promo-code row, binding the view once per holder. resetPromoView returns the row
 * to an empty state by clearing the typed code, hiding the code label and restoring the white
 * rounded background.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.ItemBagPromoCodeBinding
import app.edititem.BagOptions
import uk.co.ralvavio.nbrownapp.DrawableIds

class BagItemViewHolder(view: View, val bagOptions: BagOptions) : RecyclerView.ViewHolder(view) {
    val binding: ItemBagPromoCodeBinding = ItemBagPromoCodeBinding.bind(view)
    fun resetPromoView() {
        binding.run {
            etPromoCode.setText("")
            tvPromoCode.visibility = View.GONE

            val promoBackground = ContextCompat.getDrawable(itemView.context, DrawableIds.white_rounded_background)
            etPromoCode.background = promoBackground
        }
    }
}
