/*
 * Moves the database from schema version 2 to 3. It rebuilds the BagItem table under a temporary
 * name, copies the rows across, drops the old table and renames the new one, then hands the
 * database to the spec's post-migrate hook.
 */
package uk.co.ralvavio.nbrownapp.database;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto migration of the RalvaVioDatabase from version 2 to version 3.
 */
class RalvaVioDatabase_AutoMigration_2_3_Impl extends Migration {

    private final AutoMigrationSpec callback;

    public RalvaVioDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
        // The spec is created once per migration object, and only its post-migrate hook is used.
        this.callback = new RalvaVioDatabase.AutoMigrationFrom2To3();
    }

    /**
     * Rebuilds the BagItem table and copies its existing rows across.
     */
    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BagItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `product` TEXT NOT NULL, `quantities` INTEGER NOT NULL)");
        // Copying id keeps each row's existing identifier. A null in any copied column breaks the
        // new table's NOT NULL rules and makes the migration fail.
        db.execSQL("INSERT INTO `_new_BagItem` (`id`,`sku7`,`sku9`,`product`,`quantities`) SELECT `id`,`sku7`,`sku9`,`product`,`quantities` FROM `BagItem`");
        // The old table is dropped only after its rows have been copied, which frees its name for
        // the rename below.
        db.execSQL("DROP TABLE `BagItem`");
        db.execSQL("ALTER TABLE `_new_BagItem` RENAME TO `BagItem`");
        // The hook runs last, so it sees the rebuilt table under the name BagItem.
        callback.onPostMigrate(db);
    }
}
