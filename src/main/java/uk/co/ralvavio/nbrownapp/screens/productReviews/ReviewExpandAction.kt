/*
 * Zero-argument callback that passes the adapter's own defaultItems back to updateItems with the
 * flag true.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

class ReviewExpandAction(private val adapter: ReviewsAdapter) : Function0<Unit> {
    override fun invoke() {
        adapter.updateItems(adapter.defaultItems, true)
    }
}
