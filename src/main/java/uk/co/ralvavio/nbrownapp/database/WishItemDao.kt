/*
 * Room interface for the WishListItem table that declares the full read, the row count, two sku
 * lookups, replace-on-conflict inserts and deletes. WishItemDao_Impl runs each one as a blocking
 * call.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WishItemDao {
    companion object {
        /**
         * Table name that every query string below splices in.
         */
        const val WishListItemDatabase = "WishListItem"
    }

    @Query("SELECT * FROM $WishListItemDatabase")
    fun getAll(): List<WishListItem>

    @Query("SELECT Count(*) FROM $WishListItemDatabase")
    fun count(): Int

    /**
     * One argument is matched against both sku9 and sku5 with LIKE, so % and _ in it act as
     * wildcards and SQLite ignores ASCII case. A null argument matches no rows.
     */
    @Query("SELECT * FROM $WishListItemDatabase WHERE sku9 LIKE :sku5 OR sku5 LIKE :sku5")
    fun findWishListItemsWithSku5(sku5: String?): MutableList<WishListItem>

    @Query("SELECT * FROM $WishListItemDatabase WHERE sku5 LIKE :sku5")
    fun findWishListItemsWithSku5Only(sku5: String?): MutableList<WishListItem>

    /**
     * REPLACE means an item whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(vararg wishListItems: WishListItem)

    @Delete
    fun deleteBagItem(vararg wishListItems: WishListItem)

    @Query("DELETE FROM $WishListItemDatabase")
    fun deleteAll()
}
