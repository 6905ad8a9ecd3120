package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagItemChangeHandler(
    private val fragment: BagFragment,
) : (BagWishlistPageObject, Int) -> Unit {

    /**
     * Forwards the changed row and its adapter position to viewModel.
     */
    override fun invoke(p1: BagWishlistPageObject, p2: Int) {
        fragment.viewModel.onItemChanged(
            adapterPosition = p2,
            itemChanged = p1,
        )
    }
}
