/*
 * Returns the ViewModelStore of the lazy owner, which resolves the owner on first use.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreFunction(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
