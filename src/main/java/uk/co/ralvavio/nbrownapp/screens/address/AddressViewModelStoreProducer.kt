/*
 * Returns the host activity's ViewModelStore, so view models stored through it are shared across
 * that activity.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddressViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
