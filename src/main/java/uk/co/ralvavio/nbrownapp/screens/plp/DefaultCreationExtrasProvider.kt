/*
 * Resolves the CreationExtras for a lazily built ViewModel, preferring an explicit producer and
 * otherwise reading the owner's defaults.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the producer's creation extras, else the owner's defaults, else empty extras */
internal class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The owner Lazy is resolved only when there is no producer or the producer returns null; an
     * owner without default extras gets CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
