/*
 * Wraps a ViewModelStoreOwner producer and calls it afresh on every invoke.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerInvoker(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
