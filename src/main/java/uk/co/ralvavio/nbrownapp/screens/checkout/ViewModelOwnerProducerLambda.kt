/*
 * Forwards each invocation to ownerProducer, so the owner is produced at call time, not at
 * construction.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
