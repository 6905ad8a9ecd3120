/*
 * Adapts a producer of any value into one that returns a ViewModelStoreOwner; a null or non-owner
 * value makes the cast throw.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
