/*
 * Converts CreditCheckRequest.Cart to and from JSON while keeping the Cart constructor's defaults
 * for numberOfItems and totalCartAmount. fromJson clears one mask bit for each defaulted key it
 * reads. When both of those keys are present, it calls the primary constructor. Otherwise it
 * reflects into the Kotlin defaults constructor and passes the mask, so that absent values are
 * computed from the items. That constructor is looked up once and kept in a volatile field for
 * later calls. toJson always writes all three keys.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CreditCheckRequest_CartJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCheckRequest.Cart>() {

    private val options = JsonReader.Options.of("cartItems", "numberOfItems", "totalCartAmount")
    private val itemsAdapter = moshi.adapter<List<CreditCheckRequest.Cart.Item>>(Types.newParameterizedType(List::class.java, CreditCheckRequest.Cart.Item::class.java), emptySet(), "items")
    private val numberOfItemsAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "numberOfItems")
    private val totalCartAmountAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "totalCartAmount")
    /**
     * Filled on first use. Concurrent first calls may each do the lookup, and whichever result is
     * written last is stored.
     */
    @Volatile
    private var cachedConstructor: Constructor<CreditCheckRequest.Cart>? = null

    override fun fromJson(reader: JsonReader): CreditCheckRequest.Cart {
        reader.beginObject()

        var items: List<CreditCheckRequest.Cart.Item>? = null
        // Starts at 0 only as a placeholder for the primitive int parameter; it is ignored
        // whenever the mask bit with value 2 stays set.
        var numberOfItems: Int? = 0
        var totalCartAmount: BigDecimal? = null
        // All bits start set, meaning every parameter uses its default until its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "cartItems", reader)
                1 -> {
                    numberOfItems = numberOfItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfItems", "numberOfItems", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalCartAmount = totalCartAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCartAmount", "totalCartAmount", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -7 means every defaulted parameter was read, so the primary constructor can be used
        val result = if (mask == -7) {
            CreditCheckRequest.Cart(
                items ?: throw Util.missingProperty("items", "cartItems", reader),
                numberOfItems!!,
                totalCartAmount as BigDecimal
            )
        } else {
            // The parameter types are the three properties, then an int for the mask, then the
            // marker type, matching the signature of the defaults constructor.
            val constructor = cachedConstructor ?: CreditCheckRequest.Cart::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // Example: JSON with only cartItems leaves the mask at -1, so both count and total are
            // computed from the items and the placeholder 0 and null are ignored. With cartItems
            // and numberOfItems the mask is -3, and only the total is computed.
            constructor.newInstance(
                items ?: throw Util.missingProperty("items", "cartItems", reader),
                numberOfItems,
                totalCartAmount,
                mask,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: CreditCheckRequest.Cart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItems")
        itemsAdapter.toJson(writer, value.items)
        writer.name("numberOfItems")
        numberOfItemsAdapter.toJson(writer, value.numberOfItems)
        writer.name("totalCartAmount")
        totalCartAmountAdapter.toJson(writer, value.totalCartAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(CreditCheckRequest.Cart)")
    }
}
