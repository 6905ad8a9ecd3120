package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from the given producer, else from the owner's defaults,
 * else empty extras.
 */
internal class CreationExtrasFallbackProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // An explicit producer takes priority, so the owner is resolved only without one, and
        // owners lacking default support yield CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
