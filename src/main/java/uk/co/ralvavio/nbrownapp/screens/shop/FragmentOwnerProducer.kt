package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.fragment.app.Fragment

// Owner producer that returns the fragment itself
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance on every call; nothing is created.
     */
    override fun invoke() = fragment
}
