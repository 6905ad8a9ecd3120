/*
 * Returns the same fragment passed at construction on every invocation.
 */
package uk.co.ralvavio.nbrownapp.screens.home

import androidx.fragment.app.Fragment

internal class HomeFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
