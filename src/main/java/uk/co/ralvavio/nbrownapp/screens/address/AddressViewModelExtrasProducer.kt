/*
 * Supplies view-model creation extras. It uses the given producer when one is set, and otherwise
 * the host activity's defaults, which requires an attached fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AddressViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
