/*
 * Returns the same Fragment it was built with on every call, so it can be passed anywhere a
 * Fragment producer is expected.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = owner
}
