/*
 * Room data-access object for the recently_viewed table that records a viewed sku, lists rows with
 * the highest id first, and deletes one sku or all rows. addViewedProduct runs delete, insert and
 * trim as one transaction.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class ViewedProductsDAO() {

    @Transaction
    open suspend fun addViewedProduct(sku: String) {
        // Removing any existing row for this sku before inserting keeps this path from leaving two
        // rows for the same sku.
        deleteProduct(sku)

        addProduct(ViewedProduct(sku))

        trimRecentlyViewed()
    }

    @Transaction
    abstract suspend fun trimRecentlyViewed()

    @Query("SELECT * from recently_viewed ORDER BY id DESC")
    abstract suspend fun getProducts(): List<ViewedProduct>

    @Query("DELETE FROM recently_viewed where `sku5num` = :sku")
    abstract suspend fun deleteProduct(sku: String)

    @Query("DELETE FROM recently_viewed")
    abstract suspend fun deleteAllProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addProduct(viewedProduct: ViewedProduct?)

}
