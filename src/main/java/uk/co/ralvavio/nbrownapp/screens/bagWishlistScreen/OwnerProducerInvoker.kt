/*
 * Calls the wrapped producer and returns its result cast to ViewModelStoreOwner, throwing
 * otherwise.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerInvoker(private val ownerProducer: () -> Any) : () -> Any {
    override fun invoke(): Any = ownerProducer() as ViewModelStoreOwner
}
