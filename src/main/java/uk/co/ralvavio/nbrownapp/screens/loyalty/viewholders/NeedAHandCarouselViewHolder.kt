/*
 * Shows a titled horizontal carousel of the object's children, using the handler stored on the
 * view.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyNeedAHandCarouselView
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyCarouselAdapter

internal class NeedAHandCarouselViewHolder(private val view: LoyaltyNeedAHandCarouselView) : LoyaltyViewHolder(view) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        view.title = loyaltyObject.title
        // A new LoyaltyCarouselAdapter is attached only when both children and the view's click
        // handler are non-null. If either is null, the recycler view keeps whatever adapter it
        // already had. The adapter is attached before its items are set, and notifyDataSetChanged
        // makes it draw them.
        loyaltyObject.children?.let { children ->
            view.needAHandCarouselClickHandler?.let { clickHandler ->
                val carouselAdapter = LoyaltyCarouselAdapter(clickHandler)
                view.recyclerView.adapter = carouselAdapter
                carouselAdapter.items = children
                carouselAdapter.notifyDataSetChanged()
            }
        }
    }
}
