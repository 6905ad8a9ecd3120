package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the [ViewModelStoreOwner] from the given owner producer */
internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    /**
     * The cast throws ClassCastException if the producer returns anything that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
