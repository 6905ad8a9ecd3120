/*
 * Supplies CreationExtras for a view model lookup. It uses the explicit producer when one is
 * given; otherwise it uses the owner's default extras when the owner offers them, and falls back
 * to Empty. Only the fallback path touches the lazy owner.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate:Lazy<ViewModelStoreOwner>)  : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
