package uk.co.ralvavio.nbrownapp.wishlist.data

import app.di.Result
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue

/**
 * The wishlist service repository as its callers see it.
 */
interface WishlistMarker {
    /** The number of items in the held wishlist; 0 while none is held. */
    val wishListCount: Flow<Int>

    fun containsItem(sku5: Sku5): Boolean

    suspend fun fetchItems(): List<WishlistResponse.Item>

    suspend fun addItems(items: List<Pair<TextValue, Int>>): Result<Unit, Exception>

    suspend fun removeItem(sku: Sku5): Result<Unit, Exception>

    suspend fun replaceItem(sku: Sku5, newItem: Sku7): Result<Unit, Exception>
}
