/*
 * Declares the Room queries for the BagItem table: read every row or count them, insert with
 * replacement on an id conflict, and delete by entity, by sku7 match, or all rows.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BagItemDao {

    @Query("SELECT * FROM BagItem")
    fun getAll(): List<BagItem>

    @Query("SELECT Count(*) FROM BagItem")
    fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(vararg bagItem: BagItem)

    @Delete
    fun deleteBagItem(vararg bagItem: BagItem)

    /**
     * Under LIKE, % and _ in the argument act as wildcards and ASCII case is ignored. A null
     * argument matches no row.
     */
    @Query("SELECT * FROM BagItem WHERE sku7 LIKE :sku7")
    fun findBagItemsWithSkus(sku7: String?): List<BagItem>

    @Query("DELETE FROM BagItem WHERE sku7 LIKE :sku7")
    fun deleteBagItemsBySku7(sku7: String?)

    @Query("DELETE FROM BagItem")
    fun deleteAll()

    companion object {
        const val BagItemDatabase = "BagItem"
    }

}
