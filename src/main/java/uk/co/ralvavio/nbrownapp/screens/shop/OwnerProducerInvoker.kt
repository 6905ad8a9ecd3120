/*
 * Runs the owner producer and casts its result to ViewModelStoreOwner, throwing otherwise.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerInvoker(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
