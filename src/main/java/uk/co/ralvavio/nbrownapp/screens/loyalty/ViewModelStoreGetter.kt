/*
 * Returns the view model store of a lazily resolved owner, resolving the owner on the first call.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
