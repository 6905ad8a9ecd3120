/*
 * Holds a quantity option's binding along with the click callback that QuantityAdapter passes to
 * each holder it creates.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagQuantityOptionBinding

class QuantityViewHolder(val binding: BagQuantityOptionBinding,
                         val onClickListener: (qty: Int) -> Unit
) : RecyclerView.ViewHolder(
    binding.root
) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
