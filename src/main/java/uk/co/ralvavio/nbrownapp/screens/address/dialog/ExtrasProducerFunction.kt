/*
 * Supplies the CreationExtras for building a view model. It uses the given producer's result when
 * there is one, otherwise the owner's default extras, or empty extras if the owner has no
 * defaults; the lazy owner is resolved only in that fallback.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducerFunction(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let {
                if (it is HasDefaultViewModelProviderFactory)
                    it.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
}
