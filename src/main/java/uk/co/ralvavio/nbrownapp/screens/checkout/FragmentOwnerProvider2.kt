package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider2(private val fragment: Fragment) : () -> Fragment {

  /**
   * Returns the same fragment instance on every call.
   */
  override fun invoke() = fragment
}
