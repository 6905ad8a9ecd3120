package uk.co.ralvavio.nbrownapp.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewed_product")
data class ViewedProduct (
	@ColumnInfo(name = "sku5")
	val sku5: String? = null,
) {
	/**
	 * An id of 0 marks the row as new, so Room assigns the id on insert.
	 */
	@PrimaryKey(autoGenerate = true)
	var id: Int = 0
}
