/*
 * Implements BagItemDao against a RoomDatabase with fixed SQL strings. Each write runs its
 * statement inside a transaction that commits only if the statement returns normally. The two
 * argument-free or single-argument deletes reuse a SharedSQLiteStatement, acquired before the
 * transaction and released in finally. Each read acquires a pooled RoomSQLiteQuery, binds
 * arguments, walks the cursor into new BagItem objects, then closes the cursor and releases the
 * query in finally. The product column is written as Gson JSON and read back through
 * ProductModelConverter, so those two must agree on the JSON shape.
 */
package uk.co.ralvavio.nbrownapp.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import converters.ProductModelConverter
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class BagItemDao_Impl(
  __db: RoomDatabase,
) : BagItemDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBagItem: EntityInsertionAdapter<BagItem>

  /**
   * Used only when reading: it turns the stored product text back into an object, while writes
   * serialise with GsonProvider.
   */
  private val __productModelConverter: ProductModelConverter = ProductModelConverter()

  private val __deletionAdapterOfBagItem: EntityDeletionOrUpdateAdapter<BagItem>

  /**
   * acquire hands out the cached compiled statement when it is free, or a new one otherwise.
   * release makes it available again, so every acquire needs a matching release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteBagItemsBySku7: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfBagItem = object : EntityInsertionAdapter<BagItem>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so a new item gets a fresh id, while a stored id
      // collides and REPLACE overwrites that row. For example, an item with id 0 is added as a new
      // row, and an item read back with id 5 rewrites row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BagItem` (`id`,`sku7`,`sku9`,`offerNumber`,`product`,`quantities`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BagItem) {
        // Bind indexes start at 1 and follow the column order of the INSERT above.
        statement.bindLong(1, entity.id)
        if (entity.sku7 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.sku7)
        }
        if (entity.sku9 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.sku9)
        }
        statement.bindLong(4, entity.offerNumber.toLong())
        // The product is stored as a single JSON text column.
        val _tmp: String = GsonProvider.getGson().toJson(entity.product)
        statement.bindString(5, _tmp)
        statement.bindLong(6, entity.quantities.toLong())
      }
    }
    this.__deletionAdapterOfBagItem = object : EntityDeletionOrUpdateAdapter<BagItem>(__db) {
      // Only the id matters for deletion, so the SKUs and quantities of the passed item are
      // ignored.
      protected override fun createQuery(): String = "DELETE FROM `BagItem` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BagItem) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM BagItem"
    }
    this.__preparedStmtOfDeleteBagItemsBySku7 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM BagItem WHERE sku7 LIKE ?"
    }
  }

  public override fun put(vararg bagItem: BagItem) {
    // Room guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All items are inserted in one transaction, so an exception part way through rolls back the
      // ones already written.
      __insertionAdapterOfBagItem.insert(bagItem)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteBagItem(vararg bagItem: BagItem) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each item is deleted by its id. Ids with no row are passed over without error.
      __deletionAdapterOfBagItem.handleMultiple(bagItem)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The statement is taken before the transaction begins and is given back only after
    // endTransaction, so it is released on both success and failure.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun deleteBagItemsBySku7(sku7: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBagItemsBySku7.acquire()
    // SQL argument positions are 1-based.
    var _argIndex: Int = 1
    if (sku7 == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, sku7)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteBagItemsBySku7.release(_stmt)
    }
  }

  public override fun getAll(): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem"
    // The second argument is the number of bind slots; this query has none.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSku7: Int = getColumnIndexOrThrow(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = getColumnIndexOrThrow(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = getColumnIndexOrThrow(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
      val _cursorIndexOfQuantities: Int = getColumnIndexOrThrow(_cursor, "quantities")
      // The row count only sizes the list, to avoid growing it while rows are added.
      val _result: MutableList<BagItem> = ArrayList<BagItem>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: BagItem
        _item = BagItem()
        _item.id = _cursor.getLong(_cursorIndexOfId)
        _item.sku7 = _cursor.getString(_cursorIndexOfSku7)
        _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
        _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct)
        }
        _item.product = __productModelConverter.fromJson(_tmp)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun count(): Int {
    val _sql: String = "SELECT Count(*) FROM BagItem"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      // An empty cursor falls back to 0.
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

  public override fun findBagItemsWithSkus(sku7: String?): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem WHERE sku7 LIKE ?"
    // One bind slot, for the sku7 pattern.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sku7 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sku7)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSku7: Int = getColumnIndexOrThrow(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = getColumnIndexOrThrow(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = getColumnIndexOrThrow(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
      val _cursorIndexOfQuantities: Int = getColumnIndexOrThrow(_cursor, "quantities")
      // Rows are mapped the same way as in getAll, so a change to the columns needs the same edit
      // in both loops.
      val _result: MutableList<BagItem> = ArrayList<BagItem>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: BagItem
        _item = BagItem()
        _item.id = _cursor.getLong(_cursorIndexOfId)
        _item.sku7 = _cursor.getString(_cursorIndexOfSku7)
        _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
        _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct)
        }
        _item.product = __productModelConverter.fromJson(_tmp)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    /**
     * No Room type converters are needed, since this class decodes the product column itself.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
