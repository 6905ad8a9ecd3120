/*
 * Calls the wrapped producer on each invocation, returning whatever ViewModelStoreOwner it gives.
 */
package uk.co.ralvavio.nbrownapp.screens.home

import androidx.lifecycle.ViewModelStoreOwner

internal class HomeOwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
