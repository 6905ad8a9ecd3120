/*
 * Chooses the owner's default view model factory when the owner provides one, and otherwise the
 * fragment's. Reading ownerDelegate.value creates the lazy owner on first use.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProducer(private val fragment: Fragment, private val ownerDelegate:Lazy<ViewModelStoreOwner>)  : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
