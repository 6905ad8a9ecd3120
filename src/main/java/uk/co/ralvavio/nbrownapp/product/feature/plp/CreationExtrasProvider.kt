/*
 * Picks CreationExtras for view model creation: a non-null result from the optional producer wins;
 * otherwise the owner's default extras are used, or EmptyCreationExtras when the owner has no
 * default factory.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import util.LazyValue
import app.viewmodel.EmptyCreationExtras

class CreationExtrasProvider(
   val extrasProducer: (() -> CreationExtras?)?,
   val ownerDelegate: LazyValue
) : () -> CreationExtras {
   override operator fun invoke(): CreationExtras {
      val producer = extrasProducer
      if (producer != null) {
         val extras = producer.invoke()
         if (extras != null) {
            return extras
         }
      }

      // The cast throws if ownerDelegate.value isn't a ViewModelStoreOwner, even though the next
      // step only needs the factory interface.
      val owner = ownerDelegate.value as ViewModelStoreOwner
      val factoryOwner = owner as? HasDefaultViewModelProviderFactory
      return factoryOwner?.defaultViewModelCreationExtras ?: EmptyCreationExtras
   }
}
