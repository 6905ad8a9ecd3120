/*
 * Builds and caches one Room database holding the BagItem and WishListItem tables at schema
 * version 4, and exposes a DAO for each. The first read of database builds the instance and stores
 * it in Singleton, and later reads return that instance. Upgrades run 1→2 and 3→4 through
 * migrations registered on the builder and 2→3 as an auto-migration, so files at versions 1 to 3
 * reach 4 with their rows kept.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.R

/**
 * Provides access to the Data Access Objects for the bag and wish list tables.
 *
 * As well as defining the tables, this class is responsible for handling upgrades to the
 * underlying raw database.
 *
 * A single instance of the database is kept in [Singleton].
 */
@Database(
    entities = [
        BagItem::class,
        WishListItem::class
    ],
    version = 4,
    autoMigrations = [AutoMigration(from = 2, to = 3)],
    exportSchema = true
)
internal abstract class RalvaVioDatabase : RoomDatabase() {
    abstract fun bagItemDao(): BagItemDao
    abstract fun wishListDao(): WishItemDao

    companion object {
        val database: RalvaVioDatabase
            get() {
                if (Singleton.databaseInstance == null) {
                    val applicationCtx = AppAccess.getApplication().applicationContext
                    // The file name is app_name followed by "_Room_database", so changing that
                    // string makes the app open a different, empty database file.
                    Singleton.databaseInstance = Room.databaseBuilder(
                        applicationCtx,
                        RalvaVioDatabase::class.java,
                        "${applicationCtx.getString(R.string.app_name)}_Room_database"
                    )
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2, MIGRATION_3_4)
                        .build()
                }
                return Singleton.databaseInstance!!
            }

        /**
         * The column is NOT NULL, so it needs a default to give rows already in WishListItem a
         * sku5 value.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE WishListItem ADD COLUMN sku5 TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables gain offerNumber, with existing rows set to 0, because the version 4
                // schema check expects the column in each.
                database.execSQL("ALTER TABLE WishListItem ADD COLUMN offerNumber INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE BagItem ADD COLUMN offerNumber INTEGER NOT NULL DEFAULT '0'")
            }
        }
    }

    class AutoMigrationFrom2To3 : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }
    }

    /** Holds the single database instance. */
    object Singleton {
        /**
         * Null until database is first read.
         */
        var databaseInstance: RalvaVioDatabase? = null
    }
}
