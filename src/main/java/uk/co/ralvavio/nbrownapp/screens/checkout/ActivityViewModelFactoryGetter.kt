/*
 * Supplies the host activity's default ViewModel factory, so a ViewModel is built the way the
 * activity builds it.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
