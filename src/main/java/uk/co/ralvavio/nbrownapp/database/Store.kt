/*
 * Holds one Room database named "nb_database_store", built on the first getInstance call, and
 * hands out its viewed-products DAO.
 */
package uk.co.ralvavio.nbrownapp.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

class Store private constructor(private val db: StoreDatabase) {
	companion object {
		private var instance: Store? = null

		fun getInstance(context: Context): Store {
			if (instance == null) {
				// The application context is used so the database does not keep the caller's
				// context alive.
				val db = Room.databaseBuilder(
					context.applicationContext,
					StoreDatabase::class.java, "nb_database_store"
				).build()
				instance = Store(db)
			}
			return instance!!
		}
	}

	/**
	 * Version 1 holds only the ViewedProduct entity, so changing that entity changes the schema
	 * Room checks against.
	 */
	@Database(entities = [ViewedProduct::class], version = 1)
	abstract class StoreDatabase : RoomDatabase() {
		abstract fun viewedProductsDao() : ViewedProductsDAO
	}

	fun getViewedProductsDAO() : ViewedProductsDAO {
		return db.viewedProductsDao()
	}
}
