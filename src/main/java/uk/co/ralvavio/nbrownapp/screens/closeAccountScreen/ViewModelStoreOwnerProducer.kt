/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a null result or a
 * non-owner result throws.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
