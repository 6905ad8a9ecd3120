/*
 * Submits each new list to the adapter's differ, and does nothing while either is null.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class ProductListObserver(private val fragment: InfluencerFragment) : (List<ListItem>) -> Unit {
    override fun invoke(products: List<ListItem>) {
        fragment.adapter?.differ?.submitList(products, null)
    }
}
