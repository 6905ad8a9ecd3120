/*
 * A Gson deserializer that picks the concrete address class for each JSON object. An object with
 * an addressId key becomes CustomerAddress2, and any other object becomes AccountAddress2. Both
 * are parsed back through the Gson context.
 */
package uk.co.ralvavio.nbrownapp.helpers.address

import app.address.AccountAddress2
import app.address.AddressProvider
import app.address.CustomerAddress2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BaseAddressDeSerializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, such as
        // an array or a JSON null.
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("addressId")) { // objects with an addressId are deserialized as CustomerAddress2
            context.deserialize<AddressProvider>(
                jsonObject,
                CustomerAddress2::class.java
            )!!
        } else {
            // The !! turns a null result from the context into a NullPointerException.
            context.deserialize<AddressProvider>(
                jsonObject,
                AccountAddress2::class.java
            )!!
        }
    }
}
