/*
 * Implements WishItemDao with its own SQL against a RoomDatabase. Writes go through an insertion
 * adapter, an id-based deletion adapter and a shared DELETE statement, all built once in init.
 * Reads acquire a pooled RoomSQLiteQuery, walk the cursor and rebuild WishListItem objects. The
 * product column is written as JSON with GsonProvider's Gson and read back through
 * ProductModelConverter. Every method blocks and first asserts it is not inside a suspending
 * transaction, and each write commits only if its statement finishes without throwing.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import uk.co.ralvavio.nbrownapp.deprecated.LegacyProductObject
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

import converters.ProductModelConverter

@Suppress("unused")
class WishItemDao_Impl(private val __db: RoomDatabase) : WishItemDao {
    /**
     * Prepared INSERT OR REPLACE that each put call reuses; its bind fills the six placeholders in
     * column order.
     */
    private val __insertionAdapterOfWishListItem: EntityInsertionAdapter<WishListItem>

    /**
     * Matches rows only by id, so every other field of the passed item is ignored.
     */
    private val __deletionAdapterOfWishListItem: EntityDeletionOrUpdateAdapter<WishListItem>

    /**
     * Shared DELETE-all statement that each deleteAll call acquires and releases.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__insertionAdapterOfWishListItem = object : EntityInsertionAdapter<WishListItem>(__db) {
            override fun createQuery(): String {
                // nullif turns an id of 0 into NULL so SQLite assigns a new rowid. A fresh
                // WishListItem() with id 0 is inserted as a new row, while id 5 replaces any
                // existing row 5.
                return "INSERT OR REPLACE INTO `WishListItem` (`id`,`sku7`,`sku9`,`sku5`,`offerNumber`,`product`) VALUES (nullif(?, 0),?,?,?,?,?)"
            }

            // Reading a lateinit sku or product that was never set throws
            // UninitializedPropertyAccessException, so each item needs all of them assigned, as
            // initProduct does, before put.
            override fun bind(stmt: SupportSQLiteStatement, value: WishListItem) {
                stmt.bindLong(1, value.id)
                if (value.sku7 == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.sku7)
                }
                if (value.sku9 == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.sku9)
                }
                if (value.sku5 == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.sku5)
                }
                // offerNumber is widened to a long for binding, and inited is not among the
                // columns written.
                stmt.bindLong(5, value.offerNumber.toLong())
                val tmpProduct = value.product
                // The product is stored as its JSON form
                val productJson: String = GsonProvider.getGson().toJson(tmpProduct)
                stmt.bindString(6, productJson)
            }
        }
        this.__deletionAdapterOfWishListItem = object : EntityDeletionOrUpdateAdapter<WishListItem>(__db) {
            override fun createQuery(): String {
                return "DELETE FROM `WishListItem` WHERE `id` = ?"
            }

            override fun bind(stmt: SupportSQLiteStatement, value: WishListItem) {
                stmt.bindLong(1, value.id)
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query = "DELETE FROM WishListItem"
                return _query
            }
        }
    }

    /**
     * This field is initialized after the init block, which works because only the read methods
     * use it and they run after construction.
     */
    private val __productModelConverter = ProductModelConverter()

    override fun getAll(): MutableList<WishListItem> {
        val _sql = "SELECT * FROM WishListItem"
        // The query takes no arguments and goes back to the pool in the finally block along with
        // the cursor.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // Room's guard against running this blocking read inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Column indexes are looked up once by name before the loop, and a missing column
            // throws rather than reading the wrong index.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSku7 = getColumnIndexOrThrow(_cursor, "sku7")
            val _cursorIndexOfSku9 = getColumnIndexOrThrow(_cursor, "sku9")
            val _cursorIndexOfSku5 = getColumnIndexOrThrow(_cursor, "sku5")
            val _cursorIndexOfOfferNumber = getColumnIndexOrThrow(_cursor, "offerNumber")
            val _cursorIndexOfProduct = getColumnIndexOrThrow(_cursor, "product")
            // The cursor's row count sizes the list up front, and an empty table returns an empty
            // list.
            val _result = ArrayList<WishListItem>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: WishListItem
                _item = WishListItem()
                _item.id = _cursor.getLong(_cursorIndexOfId)
                _item.sku7 = _cursor.getString(_cursorIndexOfSku7)
                _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
                _item.sku5 = _cursor.getString(_cursorIndexOfSku5)
                _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProduct)
                }
                val __productModelConverter = __productModelConverter
                val _tmpProduct: LegacyProductObject?
                _tmpProduct = __productModelConverter.fromJson(_tmp)
                // If the converter yields null, the !! throws NullPointerException and the whole
                // call fails. The cursor is still closed in finally.
                _item.product = _tmpProduct!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun count(): Int {
        val _sql = "SELECT Count(*) FROM WishListItem"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result: Int
            // If the cursor has no row, the count falls back to 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun findWishListItemsWithSku5(sku5: String?): MutableList<WishListItem> {
        val _sql = "SELECT * FROM WishListItem WHERE sku9 LIKE ? OR sku5 LIKE ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        // The same value fills both placeholders, one for sku9 and one for sku5. Null binds as
        // NULL, which LIKE never matches, so a null argument returns an empty list.
        if (sku5 == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, sku5)
        }
        if (sku5 == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, sku5)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSku7 = getColumnIndexOrThrow(_cursor, "sku7")
            val _cursorIndexOfSku9 = getColumnIndexOrThrow(_cursor, "sku9")
            val _cursorIndexOfSku5 = getColumnIndexOrThrow(_cursor, "sku5")
            val _cursorIndexOfOfferNumber = getColumnIndexOrThrow(_cursor, "offerNumber")
            val _cursorIndexOfProduct = getColumnIndexOrThrow(_cursor, "product")
            // Rows map exactly as in getAll, including the !! on the decoded product.
            val _result = ArrayList<WishListItem>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: WishListItem
                _item = WishListItem()
                _item.id = _cursor.getLong(_cursorIndexOfId)
                _item.sku7 = _cursor.getString(_cursorIndexOfSku7)
                _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
                _item.sku5 = _cursor.getString(_cursorIndexOfSku5)
                _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProduct)
                }
                val __productModelConverter = __productModelConverter
                val _tmpProduct: LegacyProductObject?
                _tmpProduct = __productModelConverter.fromJson(_tmp)
                _item.product = _tmpProduct!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun findWishListItemsWithSku5Only(sku5: String?): MutableList<WishListItem> {
        val _sql = "SELECT * FROM WishListItem WHERE sku5 LIKE ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // Only sku5 is tested here, so a value that equals some row's sku9 alone is not found,
        // unlike in findWishListItemsWithSku5.
        if (sku5 == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, sku5)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSku7 = getColumnIndexOrThrow(_cursor, "sku7")
            val _cursorIndexOfSku9 = getColumnIndexOrThrow(_cursor, "sku9")
            val _cursorIndexOfSku5 = getColumnIndexOrThrow(_cursor, "sku5")
            val _cursorIndexOfOfferNumber = getColumnIndexOrThrow(_cursor, "offerNumber")
            val _cursorIndexOfProduct = getColumnIndexOrThrow(_cursor, "product")
            val _result = ArrayList<WishListItem>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: WishListItem
                _item = WishListItem()
                _item.id = _cursor.getLong(_cursorIndexOfId)
                _item.sku7 = _cursor.getString(_cursorIndexOfSku7)
                _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
                _item.sku5 = _cursor.getString(_cursorIndexOfSku5)
                _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProduct)
                }
                val __productModelConverter = __productModelConverter
                val _tmpProduct: LegacyProductObject?
                _tmpProduct = __productModelConverter.fromJson(_tmp)
                _item.product = _tmpProduct!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun put(vararg wishListItems: WishListItem) {
        __db.assertNotSuspendingTransaction()
        // All items in the vararg go in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        __db.beginTransaction()
        try {
            __insertionAdapterOfWishListItem.insert(wishListItems)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteBagItem(vararg wishListItems: WishListItem) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Each item is deleted by its id, and an id with no matching row simply affects zero
            // rows.
            __deletionAdapterOfWishListItem.handleMultiple(wishListItems)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction and released in finally, so later calls
        // can reuse the shared instance.
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    companion object {
        /**
         * No extra type converters are listed; reads decode the product with the converter field
         * declared above.
         */
        @JvmStatic fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
