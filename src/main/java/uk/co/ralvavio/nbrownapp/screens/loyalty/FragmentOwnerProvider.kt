/*
 * Wraps a fragment as a function that always returns it.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
