/*
 * Implements the abstract database by opening the SQLite file through an open helper whose
 * delegate creates, drops and validates both tables, and by handing out one lazily built DAO per
 * kind. On open, the delegate stores the database handle, starts the invalidation tracker on
 * BagItem and WishListItem, and then runs user callbacks. onValidateSchema compares the live
 * tables with the expected version 4 columns and fails with an Expected/Found message on any
 * difference. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
internal class RalvaVioDatabase_Impl : RalvaVioDatabase() {
  /**
   * Each DAO is built on first request and bound to this database instance.
   */
  private val _bagItemDao: Lazy<BagItemDao> = lazy {
    BagItemDao_Impl(this)
  }


  private val _wishItemDao: Lazy<WishItemDao> = lazy {
    WishItemDao_Impl(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper  {
    // RoomOpenHelper compares version 4 and the two hash strings with the file's stored version
    // and the hash kept in room_master_table to decide whether to create, migrate or just open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // These column lists must match both onValidateSchema and the result of the migrations, or
        // a database that was upgraded rather than newly created fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BagItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `offerNumber` INTEGER NOT NULL, `product` TEXT NOT NULL, `quantities` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WishListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `sku5` TEXT NOT NULL, `offerNumber` INTEGER NOT NULL, `product` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writing the schema hash lets later opens tell whether the file already matches this
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9faa549ef8ecf2d8e50edec53d7398c3')")
      }

      // After both tables are dropped, each registered callback is told that a destructive
      // migration took place.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `BagItem`")
        db.execSQL("DROP TABLE IF EXISTS `WishListItem`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker initialized before any user callback
        // runs.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Full-text-search sync triggers are removed before migration steps alter tables.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsBagItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The arguments are name, type affinity, NOT NULL, primary-key position and default; id is
        // key position 1 and every other column is 0.
        _columnsBagItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("sku7", TableInfo.Column("sku7", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("sku9", TableInfo.Column("sku9", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("offerNumber", TableInfo.Column("offerNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("product", TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("quantities", TableInfo.Column("quantities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBagItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBagItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBagItem: TableInfo = TableInfo("BagItem", _columnsBagItem, _foreignKeysBagItem,
            _indicesBagItem)
        // Reads the live table's columns, foreign keys and indices and compares them with the
        // expected description; for example, a BagItem missing offerNumber returns false here with
        // both descriptions in the message.
        val _existingBagItem: TableInfo = TableInfo.read(db, "BagItem")
        if (!_infoBagItem.equals(_existingBagItem)) {
          return RoomOpenHelper.ValidationResult(false, "BagItem(uk.co.ralvavio.nbrownapp.database.BagItem).\n"
                  + " Expected:\n" + _infoBagItem + "\n"
                  + " Found:\n" + _existingBagItem)
        }
        // Same check for WishListItem, which has sku5 and no quantities column.
        val _columnsWishListItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsWishListItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("sku7", TableInfo.Column("sku7", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("sku9", TableInfo.Column("sku9", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("sku5", TableInfo.Column("sku5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("offerNumber", TableInfo.Column("offerNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("product", TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWishListItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWishListItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWishListItem: TableInfo = TableInfo("WishListItem", _columnsWishListItem,
            _foreignKeysWishListItem, _indicesWishListItem)
        val _existingWishListItem: TableInfo = TableInfo.read(db, "WishListItem")
        if (!_infoWishListItem.equals(_existingWishListItem)) {
          return RoomOpenHelper.ValidationResult(false, "WishListItem(uk.co.ralvavio.nbrownapp.database.WishListItem).\n"
                  + " Expected:\n" + _infoWishListItem + "\n"
                  + " Found:\n" + _existingWishListItem)
        }
        // Reached only when both tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9faa549ef8ecf2d8e50edec53d7398c3", "eadaad3a11c276c4e598f9de1d1d87f7")
    // The platform helper gets the configured file name and the callback above and is made by the
    // factory from the configuration.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _sqliteConfig.name(config.name)
    _sqliteConfig.callback(_openCallback)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
  }

  protected override fun createInvalidationTracker(): InvalidationTracker  {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the two tables are tracked, since there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "BagItem", "WishListItem")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `BagItem`")
      _db.execSQL("DELETE FROM `WishListItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Once the transaction has ended, a full WAL checkpoint moves the changes into the main file
      // and VACUUM shrinks it; VACUUM runs only when no outer transaction is still open, because
      // SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(BagItemDao::class.java, BagItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishItemDao::class.java, WishItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration spec class is required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // This 2→3 step joins the builder's 1→2 and 3→4 migrations to form the full path to version 4.
    _autoMigrations.add(RalvaVioDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO.
   */
  public override fun bagItemDao(): BagItemDao = _bagItemDao.value

  public override fun wishListDao(): WishItemDao = _wishItemDao.value
}
