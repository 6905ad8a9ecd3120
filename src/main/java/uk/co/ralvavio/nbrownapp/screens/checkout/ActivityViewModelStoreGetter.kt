/*
 * Returns the host activity's ViewModelStore, so ViewModels are scoped to the activity, not the
 * fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
