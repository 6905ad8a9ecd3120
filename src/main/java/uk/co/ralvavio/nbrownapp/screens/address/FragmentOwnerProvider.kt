/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
