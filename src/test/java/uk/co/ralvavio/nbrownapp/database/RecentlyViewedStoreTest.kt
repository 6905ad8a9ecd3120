/*
 * Checks the viewed-products DAO of the Store singleton. Adding SKU1 to SKU22 and then SKU5 again
 * must leave 20 entries with SKU5 only once, at the end. SKU1 and SKU2 drop out as the oldest and
 * SKU5 moves to the newest place, so the list starts SKU3, SKU4, SKU6.
 */
package uk.co.ralvavio.nbrownapp.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyViewedStoreTest {
    private val dao = Store.getInstance(ApplicationProvider.getApplicationContext<Context>()).getViewedProductsDAO()

    @Test
    fun addingKeepsEachSkuOnceAndOnlyTheLatestTwenty() = runBlocking {
        // Clears rows left in the singleton's store by earlier tests.
        dao.deleteAllProducts()
        (1..22).forEach { dao.addViewedProduct("SKU$it") }
        dao.addViewedProduct("SKU5")

        val skus = dao.getProducts().map { it.sku5 }
        assertEquals(20, skus.size)
        assertEquals(listOf("SKU5"), skus.filter { it == "SKU5" })
        assertEquals(listOf("SKU3", "SKU4", "SKU6"), skus.take(3))
        assertEquals("SKU5", skus.last())
    }
}
