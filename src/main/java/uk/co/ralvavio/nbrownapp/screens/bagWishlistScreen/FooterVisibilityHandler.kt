/*
 * Reloads the bag when the footer's visibility and the adapter's free-gift state disagree, but
 * only if the view is ready and the bag adapter lists no item of type 5.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

internal class FooterVisibilityHandler(private val fragment: BagFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (!fragment.isViewReady()) return
        val adapter = fragment.adapter

        // Visible with no free gift reloads, and hidden with a free gift reloads; matching states
        // do nothing.
        if (visible) {
            if (adapter is BagAdapter &&
                adapter.differ.currentList.none { it.itemType == 5 } &&
                !adapter.hasFreeGift()
            ) {
                fragment.reloadBag()
            }
        } else {
            if (adapter is BagAdapter &&
                adapter.differ.currentList.none { it.itemType == 5 } &&
                adapter.hasFreeGift()
            ) {
                fragment.reloadBag()
            }
        }
    }
}
