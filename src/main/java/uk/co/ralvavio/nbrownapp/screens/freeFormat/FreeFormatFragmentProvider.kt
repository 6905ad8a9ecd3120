/*
 * Supplies the same fragment instance each time the provider is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.fragment.app.Fragment

internal class FreeFormatFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
