/*
 * Wraps the viewed-products DAO for callers. The suspend methods read or clear rows directly. The
 * callback and fire-and-forget variants launch on the IO dispatcher and, where a callback is
 * given, switch back to Main before calling it. A single lazily created instance gets its DAO from
 * Store, using the application returned by AppAccess.
 */
package uk.co.ralvavio.nbrownapp.database

import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.AppAccess

class RecentlyViewedProductDataSource(private val viewedProductsDAO: ViewedProductsDAO) : CoroutineScope {
	companion object {
		private var instance: RecentlyViewedProductDataSource? = null

		@Suppress("KotlinConstantConditions")
		fun getInstance(): RecentlyViewedProductDataSource {
			// The instance is built on the first call, and every later call returns that same
			// object.
			if (instance == null) {
				val viewedProductsDAO = Store.getInstance(AppAccess.getApplication()).getViewedProductsDAO()
				instance = RecentlyViewedProductDataSource(viewedProductsDAO)
			}
			return instance!!
		}
	}

	/**
	 * Launches that name no dispatcher would run on Main; every launch below overrides this with
	 * IO.
	 */
	override val coroutineContext: CoroutineContext = Dispatchers.Main

	/*
	 * Database Access Methods
	 */

	suspend fun deleteAllProducts() { viewedProductsDAO.deleteAllProducts() }

	/**
	 * Rows whose sku5 is null are skipped and the rest keep DAO order, so rows "AB", null, "CD"
	 * give ["AB", "CD"].
	 */
	suspend fun getProducts(): List<String> {
		val dbProducts = viewedProductsDAO.getProducts()
		val products = mutableListOf<String>()
		for (product in dbProducts) {
			product.sku5?.let {
				products.add(it)
			}
		}
		return products
	}

	/*
	 * Callback Access Methods
	 */

	fun deleteAllProducts(callback: () -> Unit) {
		launch(Dispatchers.IO) {
			deleteAllProducts()
			// The callback runs on the main thread only after the delete has finished.
			withContext(Dispatchers.Main) {
				callback()
			}
		}
	}

	fun getProducts(callback: (items: List<String>) -> Unit) {
		launch(Dispatchers.IO) {
			val products = getProducts()
			withContext(Dispatchers.Main) {
				callback(products)
			}
		}
	}

	/**
	 * Locale.ROOT makes the casing independent of the device locale, so "ab12c" is stored as
	 * "AB12C". No completion is reported.
	 */
	fun addProduct(sku: String) {
		launch(Dispatchers.IO) {
			viewedProductsDAO.addViewedProduct(sku.uppercase(Locale.ROOT))
		}
	}

}
