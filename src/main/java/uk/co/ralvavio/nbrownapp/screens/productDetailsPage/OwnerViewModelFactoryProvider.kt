/*
 * Chooses the ViewModel factory for a lazily resolved owner. The owner's default factory is used
 * when the owner provides one; otherwise the fragment's own default factory is used.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(

 private val fragment: Fragment,
 private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
 override fun invoke(): ViewModelProvider.Factory {
  // Reading value resolves the Lazy on first use.
  val owner = owner.value
  return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
   ?: fragment.defaultViewModelProviderFactory
 }
}
