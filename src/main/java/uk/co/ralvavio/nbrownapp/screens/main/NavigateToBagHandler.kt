/*
 * Pushes the bag count to the navigation_bag nav badge and the bag badge. A null count throws.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.R

class NavigateToBagHandler(private val activity: MainActivity) : Function1<Int?, Unit> {
    override fun invoke(bagCount: Int?) {
        val count: Int = bagCount!!
        activity.updateNavBadge(R.id.navigation_bag, count)
        activity.updateBagBadge(count)
    }
}
