/*
 * Owner producer that always returns the Fragment it was built with.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(
   val fragment: Fragment
) : () -> Fragment {
   override operator fun invoke(): Fragment = fragment
}
