/*
 * Resolves creation extras on demand. The explicit producer wins when it is set. Otherwise the
 * owner's default extras are used, and CreationExtras.Empty is used when the owner offers no
 * defaults. The lazy owner is forced only on that fallback path.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromOwner(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
            val factory = extrasProducer
            val extras = factory?.invoke()
            return if (extras != null) {
                extras
            } else {
                val owner = ownerDelegate.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
}
