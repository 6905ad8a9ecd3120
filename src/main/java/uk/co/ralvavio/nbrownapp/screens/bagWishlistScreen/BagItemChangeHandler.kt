package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagItemChangeHandler(
    private val fragment: BagFragment,
) : (BagWishlistPageObject, Int) -> Unit {

    /**
     * Forwards the changed row and its adapter position to viewModel3.
     */
    override fun invoke(p1: BagWishlistPageObject, p2: Int) {
        fragment.viewModel3.onItemChanged(
            adapterPosition = p2,
            itemChanged = p1,
        )
    }
}
