/*
 * Returns the same Fragment, fixed at construction, on every invoke.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment) : Function0<Fragment> {
   override fun invoke(): Fragment {
        return owner
    }
}
