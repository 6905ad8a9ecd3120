/*
 * View holder that keeps a size-option binding and a callback taking a SizeColourOption, and
 * declares view type 0.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagSizeOptionBinding
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class WishlistHeaderViewHolder(
    val binding: BagSizeOptionBinding,
    val onClickListener: (SizeColourOption) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
