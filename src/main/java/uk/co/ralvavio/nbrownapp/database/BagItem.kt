package uk.co.ralvavio.nbrownapp.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.content.model.ProductVariant
import uk.co.ralvavio.nbrownapp.deprecated.LegacyProductObject

@Entity(tableName = "BagItem")
class BagItem {

    /**
     * Zero means the item has not been stored yet: insertion turns 0 into NULL, so SQLite assigns
     * the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    lateinit var sku7: String

    lateinit var sku9: String

    var offerNumber = 0

    lateinit var product: LegacyProductObject

    var quantities = 1

    constructor()

    constructor(productVariant: ProductVariant, offerNumber: Int) {
        initProduct(productVariant, offerNumber)
    }

    constructor(sku7: String, sku9: String, price: Float) {
        this.sku7 = sku7
        this.sku9 = sku9
        this.product = LegacyProductObject(price)
    }

    constructor(sku7: String, sku9: String, price: Float, quantities: Int) {
        this.sku7 = sku7
        this.sku9 = sku9
        this.product = LegacyProductObject(price)
        this.quantities = quantities
    }

    /**
     * Null variant codes become empty strings, so both SKUs end up initialised. Quantities keeps
     * its current value.
     */
    fun initProduct(productVariant: ProductVariant, offerNum: Int) {
        this.sku7 = productVariant.productVariantCode.orEmpty()
        this.sku9 = productVariant.sku9.orEmpty()
        this.product = LegacyProductObject(productVariant.price)
        this.offerNumber = offerNum
    }

}
