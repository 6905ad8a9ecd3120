/*
 * Supplies view model factories. The first producer uses the lazily resolved owner's default
 * factory when the owner has one, and otherwise the fragment's own. The second always uses the
 * host activity's default factory.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    val thisViewModels: Fragment,
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    ?: thisViewModels.defaultViewModelProviderFactory
}

class AddressViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so this producer must only be
        // invoked while the fragment has an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
