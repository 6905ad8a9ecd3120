/*
 * Returns the lazily resolved owner's ViewModelStore; the first call creates the owner.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate:Lazy<ViewModelStoreOwner> )  : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
