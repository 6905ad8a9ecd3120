/*
 * Converts CreditCheckRequest.Cart.Item to and from a JSON object with four required keys whose
 * names differ from the properties. productId maps to sku5, productOption to optionCode,
 * itemQuantity to quantity and totalProductCost to totalCost. fromJson gathers values in any
 * order, skips unknown keys, and builds the item only after the object closes. toJson writes the
 * keys in that fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku5
import java.math.BigDecimal

class CreditCheckRequest_Cart_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCheckRequest.Cart.Item>() {

    private val options = JsonReader.Options.of("productId", "productOption", "itemQuantity", "totalProductCost")
    /**
     * Sku5 is handled by whatever adapter the Moshi instance provides for that type, so its JSON
     * form is decided there.
     */
    private val sku5Adapter = moshi.adapter<Sku5>(Sku5::class.java, emptySet(), "sku5")
    private val optionCodeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "optionCode")
    private val quantityAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "quantity")
    private val totalCostAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "totalCost")

    override fun fromJson(reader: JsonReader): CreditCheckRequest.Cart.Item {
        reader.beginObject()

        var sku5: Sku5? = null
        var optionCode: String? = null
        var quantity: Int? = null
        var totalCost: BigDecimal? = null

        while (reader.hasNext()) {
            // Each branch rejects an explicit null at once. A repeated key overwrites the earlier
            // value, and -1 marks an unknown key whose name and value are skipped.
            when (reader.selectName(options)) {
                0 -> sku5 = sku5Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sku5", "productId", reader)
                1 -> optionCode = optionCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("optionCode", "productOption", reader)
                2 -> quantity = quantityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "itemQuantity", reader)
                3 -> totalCost = totalCostAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCost", "totalProductCost", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Always uses the primary constructor, since none of these properties has a default; the
        // first absent key throws, naming the property and the JSON key.
        return CreditCheckRequest.Cart.Item(
            sku5 ?: throw Util.missingProperty("sku5", "productId", reader),
            optionCode ?: throw Util.missingProperty("optionCode", "productOption", reader),
            quantity ?: throw Util.missingProperty("quantity", "itemQuantity", reader),
            totalCost ?: throw Util.missingProperty("totalCost", "totalProductCost", reader)
        )
    }

    /**
     * A null item throws rather than writing null; wrap with nullSafe when nulls must be written.
     */
    override fun toJson(writer: JsonWriter, value: CreditCheckRequest.Cart.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        sku5Adapter.toJson(writer, value.sku5)
        writer.name("productOption")
        optionCodeAdapter.toJson(writer, value.optionCode)
        writer.name("itemQuantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("totalProductCost")
        totalCostAdapter.toJson(writer, value.totalCost)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(CreditCheckRequest.Cart.Item)")
    }
}
