/*
 * Yields a view-model factory when invoked, so the owner delegate is resolved only on that first
 * call and not when this producer is built.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the fragment's one.
 */
internal class DefaultFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    override fun  invoke(): ViewModelProvider.Factory {
        // The as? cast gives null for an owner without HasDefaultViewModelProviderFactory, and the
        // fragment's own default factory is returned instead.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
