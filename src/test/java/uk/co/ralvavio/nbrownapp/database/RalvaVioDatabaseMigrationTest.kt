/*
 * Creates the Room database file by hand in its version-one shape, with one BagItem row and one
 * WishListItem row. It then opens the file through RalvaVioDatabase, so Room runs the migrations
 * it has registered. The singleton is closed and cleared and the file deleted first, so the open
 * starts from this hand-made file and not from an existing instance. The assertions check that the
 * original columns survive and that columns added later come back with default values.
 */
package uk.co.ralvavio.nbrownapp.database

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceShadows.SessionService::class], instrumentedPackages = ["com.google.firebase.sessions"])
class RalvaVioDatabaseMigrationTest {

    @Test
    fun aVersionOneDatabaseKeepsItsRowsThroughEveryMigration() {
        val app = StartHarness.app()
        RalvaVioDatabase.Singleton.databaseInstance?.close()
        RalvaVioDatabase.Singleton.databaseInstance = null
        // The name must match the file the singleton opens, which is built from the app_name
        // string.
        val name = app.getString(R.string.app_name) + "_Room_database"
        app.deleteDatabase(name)
        app.openOrCreateDatabase(name, 0, null).use { db ->
            db.execSQL("CREATE TABLE BagItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sku7 TEXT NOT NULL, sku9 TEXT NOT NULL, product TEXT NOT NULL, quantities INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE WishListItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sku7 TEXT NOT NULL, sku9 TEXT NOT NULL, product TEXT NOT NULL)")
            db.execSQL("INSERT INTO BagItem (sku7, sku9, product, quantities) VALUES (?, ?, ?, ?)", arrayOf<Any>("AW10112", "AW1011201", "{\"salesPrice\":39.0}", 2))
            db.execSQL("INSERT INTO WishListItem (sku7, sku9, product) VALUES (?, ?, ?)", arrayOf("AW10211", "AW1021101", "{}"))
            // Setting SQLite's user version to 1 is what makes Room treat the file as an old
            // schema that needs migrating.
            db.version = 1
        }

        val database = RalvaVioDatabase.database
        val bagItem = database.bagItemDao().getAll().single()
        // offerNumber, absent in version one, reads back as 0. The product JSON parses to a
        // salesPrice of 39.0 as a Float.
        assertEquals(listOf<Any>("AW10112", "AW1011201", 2, 0, 39.0f), listOf(bagItem.sku7, bagItem.sku9, bagItem.quantities, bagItem.offerNumber, bagItem.product.salesPrice))
        val wishItem = database.wishListDao().getAll().single()
        // sku5 and offerNumber, both absent in version one, come back with default values.
        assertEquals(listOf<Any>("AW10211", "", 0), listOf(wishItem.sku7, wishItem.sku5, wishItem.offerNumber))
    }
}
