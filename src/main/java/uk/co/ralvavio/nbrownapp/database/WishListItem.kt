package uk.co.ralvavio.nbrownapp.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import uk.co.ralvavio.nbrownapp.deprecated.LegacyProductObject

@Entity
class WishListItem {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    lateinit var sku7: String
    lateinit var sku9: String
    lateinit var sku5: String
    var inited: Boolean = false
    lateinit var product: LegacyProductObject
    var offerNumber: Int = 0
    /**
     * Maps productNumber to sku5, productVariantCode to sku7 and sku9code to sku9, starts from a
     * new LegacyProductObject and sets inited to true.
     */
    fun initProduct(productNumber: String, productVariantCode: String, sku9code: String, offerNum: Int) {
        sku5 = productNumber
        sku7 = productVariantCode
        sku9 = sku9code
        product = LegacyProductObject()
        offerNumber = offerNum
        inited = true
    }
}
