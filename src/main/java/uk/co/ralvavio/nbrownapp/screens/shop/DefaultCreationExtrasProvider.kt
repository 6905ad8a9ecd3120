/*
 * Supplies the CreationExtras used when creating a view model. The lazy owner is resolved only
 * when there is no producer or the producer returns null.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<*>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Extras from the producer win; otherwise fall back to the owner's defaults
        var creationExtras =
            extrasProducer?.invoke()

        return if (creationExtras != null) creationExtras
        else {
            // The owner is cast to ViewModelStoreOwner. An owner that has no default factory
            // yields CreationExtras.Empty.
            val provider: HasDefaultViewModelProviderFactory? =
                (ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory
            if (provider != null) provider.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
