/*
 * Resolves the lazy owner if needed, casts it to ViewModelStoreOwner and returns its
 * viewModelStore.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerDelegate: Lazy<Any?>) : () -> Any {
    override fun invoke(): Any = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
