/*
 * Picks the ViewModelProvider.Factory for a lazily built ViewModel: the owner's default factory
 * when the owner offers one, else the fragment's own default factory.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, else the fragment's default factory */
internal class DefaultViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on first use, so the owner producer runs when the
        // factory is looked up.
        val owner = ownerLazy.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        return factory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
