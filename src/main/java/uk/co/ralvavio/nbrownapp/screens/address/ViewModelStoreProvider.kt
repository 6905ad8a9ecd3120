/*
 * Supplies the lazy owner's view model store, resolving the owner on the first call rather than at
 * construction.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
