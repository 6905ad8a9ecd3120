package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import core.LazyValue

internal class FreeFormatViewModelStoreProducer(private val ownerDelegate: LazyValue<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Each call reads the store from the current owner value.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
