/*
 * Supplies CreationExtras for ViewModel creation. A non-null result from the caller's producer is
 * returned first; otherwise the owner's default extras are used, or CreationExtras.Empty if the
 * owner provides none.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
 private val extrasProducer: (() -> CreationExtras)?,
 private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
 override fun invoke(): CreationExtras {
  (extrasProducer?.invoke())?.let { return it }
  // The lazy owner is resolved only after the producer gives nothing.
  val owner = owner.value
  return if (owner is HasDefaultViewModelProviderFactory)
   owner.defaultViewModelCreationExtras
  else
   CreationExtras.Empty
 }
}
