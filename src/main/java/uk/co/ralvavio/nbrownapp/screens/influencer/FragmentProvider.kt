/*
 * Returns the same Fragment it was built with on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
