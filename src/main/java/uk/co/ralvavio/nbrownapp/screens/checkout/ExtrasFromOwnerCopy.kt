/*
 * Produces creation extras on each call: the producer's result if one exists, else the owner's
 * default extras, else CreationExtras.Empty. The owner's Lazy is read only when no producer result
 * exists, so a producer never forces the owner.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromOwnerCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
            val factory = extrasProducer
            val extras = factory?.invoke()
            return if (extras != null) {
                extras
            } else {
                val owner = ownerDelegate.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
}
