/*
 * Returns the owner's view model store; the first call resolves the Lazy.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
