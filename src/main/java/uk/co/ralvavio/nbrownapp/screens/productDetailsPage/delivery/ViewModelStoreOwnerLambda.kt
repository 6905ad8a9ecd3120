/*
 * Casts the producer's result to ViewModelStoreOwner. Null or any other type throws
 * ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(private val ownerProducer: kotlin.Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
