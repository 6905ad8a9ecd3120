/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Exposes the lazily resolved owner's [ViewModelStore] */
internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The Lazy is read on each call, so the owner is resolved on the first call.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
