/*
 * Public variant that reads ownerDelegate.value on each invocation and returns that owner's
 * view-model store.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue

class DelegateViewModelStoreLambda2(private val ownerDelegate: LazyValue<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
