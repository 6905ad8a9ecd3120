package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.ViewUtils
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class WishlistScreenContent2(
    private val items: List<WishlistItem>,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    private val changed: Int,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // The Int argument is ignored and the flags captured at construction are used. Setting bit
        // 0 asks the callee to recompose rather than skip.
        ViewUtils.wishlistLazyList(
            items = items,
            onWishlistItemClick = onWishlistItemClick,
            onWishlistItemOptionSelected = onWishlistItemOptionSelected,
            onMoveWishlistItemToBagClick = onMoveWishlistItemToBagClick,
            onDeleteWishlistItemClick = onDeleteWishlistItemClick,
            composer = composer,
            updateChangedFlags(changed or 0b0001)
        )
    }
}
