/*
 * Returns the fragment given at construction each time it is called.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment)  : () -> Fragment {
    override fun invoke() = fragment
}
