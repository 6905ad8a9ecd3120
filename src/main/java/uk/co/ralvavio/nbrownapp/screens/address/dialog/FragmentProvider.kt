/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
