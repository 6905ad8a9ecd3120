/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is created on the first call
 * and reused after.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class FreeFormatViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
