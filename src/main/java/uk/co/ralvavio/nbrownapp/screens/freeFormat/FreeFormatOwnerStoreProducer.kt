/*
 * Defers to the wrapped producer on every call, so the ViewModelStoreOwner is looked up only when
 * invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.lifecycle.ViewModelStoreOwner

internal class FreeFormatOwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
