/*
 * Calls the producer on each use and casts its result, throwing if it is null or not a
 * ViewModelStoreOwner.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
