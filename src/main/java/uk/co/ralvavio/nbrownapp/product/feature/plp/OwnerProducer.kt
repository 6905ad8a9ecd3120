/*
 * Adapts an untyped producer to return ViewModelStoreOwner; the cast throws for anything else.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
   val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
   override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
