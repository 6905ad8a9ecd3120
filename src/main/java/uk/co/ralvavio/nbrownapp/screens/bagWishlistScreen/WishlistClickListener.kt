/*
 * Forwards a click to the holder's session listener: kind 0 calls onComplete and any other kind
 * calls onCancel. Nothing happens when there is no listener.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View

internal class WishlistClickListener(
    private val owner: WishlistItemViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.listener?.onComplete()
            else -> owner.listener?.onCancel()
        }
    }
}
