/*
 * Returns the same wrapped fragment on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
