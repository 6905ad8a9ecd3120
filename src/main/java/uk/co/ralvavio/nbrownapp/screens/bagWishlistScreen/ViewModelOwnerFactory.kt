/*
 * Returns the fragment passed at construction each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFactory(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
