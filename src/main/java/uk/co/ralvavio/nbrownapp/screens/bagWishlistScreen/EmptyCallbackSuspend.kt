package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.BagProduct

class EmptyCallbackSuspend(private val callback: (ArrayList<BagProduct>?) -> Unit) {
    /**
     * Always passes null, not an empty list, so callers must handle null.
     */
    suspend operator fun invoke() = callback.invoke(null)
}
