/*
 * View holder that keeps an order-summary binding and the nullable session listener that
 * WishlistClickListener calls.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagOrderSummaryBinding
import app.listeners.SessionListener

class WishlistItemViewHolder(
    val binding: BagOrderSummaryBinding,
    val listener: SessionListener?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These are fixed per holder, and nothing shown here changes them.
     */
    val boldStart = 57
    val boldEnd = 82
}
