/*
 * Returns the owner's ViewModelStore; the lazy owner resolves on first invoke.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
