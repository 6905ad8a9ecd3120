package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import bottomsheet.SizeBottomSheet
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class SizeChangeHandler(
    private val bagFragment: BagFragment,
    private val item: BagWishlistPageObject,
    private val bottomSheet: SizeBottomSheet
) : (SizeColourOption) -> Unit {

    /**
     * Passes the option's display name, not an id, as the new size.
     */
    override fun invoke(newSize: SizeColourOption) {
        bagFragment.viewModel.changeSize(
            item = item,
            selectedSize = newSize.displayName,
            activity = bagFragment.getFragmentActivity()
        )
        // Dismissed straight after the change is requested, without waiting for it to finish.
        bottomSheet.dismiss()
    }
}
