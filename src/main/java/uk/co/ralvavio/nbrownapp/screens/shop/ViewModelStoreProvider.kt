/*
 * Returns the lazy owner's ViewModelStore. The owner resolves on the first call and must be a
 * ViewModelStoreOwner.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
