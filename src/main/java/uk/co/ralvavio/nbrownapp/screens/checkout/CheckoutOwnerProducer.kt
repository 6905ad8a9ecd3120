/*
 * Adapts an untyped producer to a ViewModelStoreOwner; a value of another type throws
 * ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.ViewModelStoreOwner

class CheckoutOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
