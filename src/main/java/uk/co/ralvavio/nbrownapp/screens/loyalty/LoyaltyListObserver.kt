/*
 * Replaces the fragment adapter's items with each new list and redraws the whole list.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.loyalty2.LoyaltyObject

class LoyaltyListObserver(private val fragment: LoyaltyFragment) : (List<LoyaltyObject>) -> Unit {
    override fun invoke(t: List<LoyaltyObject>) {
        fragment.adapter.items = t
        fragment.adapter.notifyDataSetChanged()
    }
}
