/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, throwing otherwise.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerFunction( private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
