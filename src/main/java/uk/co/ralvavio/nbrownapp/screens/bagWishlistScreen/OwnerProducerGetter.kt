/*
 * Returns the producer's result cast to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerGetter(private val ownerProducer: () -> Any) : () -> Any {
    override fun invoke(): Any = ownerProducer() as ViewModelStoreOwner
}
