/*
 * Supplies CreationExtras for view model creation. Explicit extras from the producer win, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val explicitCreationExtras: CreationExtras? = extrasProducer?.invoke()

        if (explicitCreationExtras != null) {
            return explicitCreationExtras
        }

        // The Lazy owner is resolved only when the producer is absent or returns null.
        val owner = ownerDelegate.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
