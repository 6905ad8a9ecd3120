/*
 * Returns the viewModelStore of ownerDelegate.value cast to ViewModelStoreOwner; the cast throws
 * if the value isn't one.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import util.LazyValue

class ViewModelStoreProvider(
   val ownerDelegate: LazyValue
) : () -> ViewModelStore {
   override operator fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
