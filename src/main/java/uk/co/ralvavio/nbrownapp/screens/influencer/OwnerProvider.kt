/*
 * Defers to the given producer, calling it anew on each invocation.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
