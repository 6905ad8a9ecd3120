/*
 * Returns the owner's view model store, resolving the lazy owner on first use.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore>{
    override fun invoke() = owner.value.viewModelStore
}
