/*
 * Holds a continue-shopping binding and a no-argument click callback supplied by the creator.
 */
package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContinueShoppingBinding

/**
 *  ViewHolder class for Continue Shopping Cell
 */
class ContinueShoppingViewHolder(
    val binding: ContinueShoppingBinding,
    val onContinueShoppingClickListener: () -> Unit
) : RecyclerView.ViewHolder(
    binding.root
){
    companion object {
        /**
         * View-type identifier, readable from the companion without an instance.
         */
        const val VIEW_TYPE = 0
    }
}
