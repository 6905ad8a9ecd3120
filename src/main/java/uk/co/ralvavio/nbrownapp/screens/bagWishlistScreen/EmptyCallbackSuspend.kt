/*
 * Calls the callback with null in place of a cart entry list.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.ApiCartEntry

class EmptyCallbackSuspend(private val callback: (ArrayList<ApiCartEntry>?) -> Unit) {
    suspend operator fun invoke() = callback.invoke(null)
}
