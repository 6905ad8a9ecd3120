/*
 * Returns the owner's view model store; the lazy owner is resolved on the first call and reused
 * afterwards.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
