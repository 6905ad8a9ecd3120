/*
 * Implements StoreDatabase for Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the viewed_product table and forwards create, open and
 * destructive-migration events to any registered callbacks. createInvalidationTracker observes
 * only that table, and clearAllTables empties it off the main thread. viewedProductsDao creates
 * one DAO lazily and reuses it.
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

@Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
class Store_StoreDatabase_Impl : Store.StoreDatabase() {
	/**
	 * Volatile lets the unlocked read in viewedProductsDao see a DAO that another thread has fully
	 * published.
	 */
	@Volatile
	private var _viewedProductsDao: ViewedProductsDAO? = null
	protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
		val _openCallback = androidx.room.RoomOpenHelper(config,
		object : androidx.room.RoomOpenHelper.Delegate(1) {
			// sku5 is nullable and id is an autoincrementing primary key. The master table stores
			// the identity hash that is compared with the one passed to RoomOpenHelper.
			override fun createAllTables(db: SupportSQLiteDatabase) {
				db.execSQL(
						"CREATE TABLE IF NOT EXISTS `viewed_product` (`sku5` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
				db.execSQL(
						"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
				db.execSQL(
					"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f480b3da695d39acfd73096dd71d1a89')")
			}

			// Destructive migration drops the table first, then notifies each callback.
			override fun dropAllTables(db: SupportSQLiteDatabase) {
				db.execSQL("DROP TABLE IF EXISTS `viewed_product`")
				if (mCallbacks != null) {
					for (i in 0 until mCallbacks!!.size) {
						mCallbacks!!.get(i).onDestructiveMigration(db)
					}
				}
			}

			public override fun onCreate(db: SupportSQLiteDatabase) {
				if (mCallbacks != null) {
					for (i in 0 until mCallbacks!!.size) {
						mCallbacks!!.get(i).onCreate(db)
					}
				}
			}

			public override fun onOpen(db: SupportSQLiteDatabase) {
				// mDatabase and the invalidation tracker are set before callbacks run, so the
				// callbacks see a ready database.
				mDatabase = db
				internalInitInvalidationTracker(db)
				if (mCallbacks != null) {
					for (i in 0 until mCallbacks!!.size) {
						mCallbacks!!.get(i).onOpen(db)
					}
				}
			}

			override fun onPreMigrate(db: SupportSQLiteDatabase) {
				dropFtsSyncTriggers(db)
			}

			override fun onPostMigrate(db: SupportSQLiteDatabase) {
			}

			// Builds the expected table description and compares it with TableInfo.read from the
			// real file. sku5 is nullable TEXT outside the key (position 0), and id is NOT NULL
			// INTEGER at key position 1. A mismatch returns false with the expected and found
			// text.
			override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
				val _columnsViewedProduct: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
				_columnsViewedProduct.put("sku5", TableInfo.Column("sku5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
				_columnsViewedProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
				val _foreignKeysViewedProduct: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
				val _indicesViewedProduct: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
				val _infoViewedProduct: TableInfo = TableInfo("viewed_product", _columnsViewedProduct, _foreignKeysViewedProduct, _indicesViewedProduct)
				val _existingViewedProduct: TableInfo = TableInfo.read(db, "viewed_product")
				if (!_infoViewedProduct.equals(_existingViewedProduct)) {
					return RoomOpenHelper.ValidationResult(false, ("viewed_product(uk.co.ralvavio.nbrownapp.database.ViewedProduct).\n"
							+ " Expected:\n" + _infoViewedProduct + "\n" + " Found:\n" + _existingViewedProduct))
				}
				return RoomOpenHelper.ValidationResult(true, null)
			}
		},
		"f480b3da695d39acfd73096dd71d1a89", "1cabf1bc54d18ca4971973805f90092e")
		val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
		.name(config.name)
		.callback(_openCallback)
		.build()
		// The factory taken from the config decides which SQLite helper backs the database.
		val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
		return _helper
	}

	protected override fun createInvalidationTracker(): InvalidationTracker {
		val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
		val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
		// There are no shadow or view tables, so only viewed_product is observed.
		return InvalidationTracker(this, _shadowTablesMap, _viewTables, "viewed_product")
	}

	public override fun clearAllTables() {
		// Calls made on the main thread are rejected before any write.
		super.assertNotMainThread()
		val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
		try {
			super.beginTransaction()
			_db.execSQL("DELETE FROM `viewed_product`")
			super.setTransactionSuccessful()
		} finally {
			// The transaction is ended in finally even if the DELETE throws. The WAL is then
			// checkpointed, and VACUUM runs only when no outer transaction is still open, since
			// SQLite cannot vacuum inside one.
			super.endTransaction()
			_db.query("PRAGMA wal_checkpoint(FULL)").close()
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM")
			}
		}
	}

	/**
	 * The map is keyed by DAO class and lists the converters that DAO needs.
	 */
	protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
		val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
		_typeConvertersMap.put(ViewedProductsDAO::class.java, ViewedProductsDAO_Impl.getRequiredConverters())
		return _typeConvertersMap
	}

	/**
	 * No auto-migration specs or auto-migrations exist for this version.
	 */
	public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
		val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
		return _autoMigrationSpecsSet
	}

	public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		val _autoMigrations: MutableList<Migration> = mutableListOf()
		return _autoMigrations
	}

	/**
	 * Double-checked locking: the fast path skips the lock once set, and the second check inside
	 * the lock stops two threads from each creating a DAO.
	 */
	override fun viewedProductsDao(): ViewedProductsDAO {
		if (_viewedProductsDao != null) {
			return _viewedProductsDao!!
		} else {
			synchronized(this) {
				if(_viewedProductsDao == null) {
					_viewedProductsDao = ViewedProductsDAO_Impl(this)
				}
				return _viewedProductsDao!!
			}
		}
	}
}
