/*
 * Maps JSON strings to Sku5 and Sku7 and writes their value back; both readers take a String, so
 * Moshi picks one by the target type.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SkuMoshiAdapter {
    @FromJson
    fun fromStringToSku5(str: String) = Sku5(str)

    @FromJson
    fun fromStringToSku7(str: String) = Sku7(str)

    @ToJson
    fun toStringFromSku5(sku5: Sku5) = sku5.value

    @ToJson
    fun toStringFromSku7(sku7: Sku7) = sku7.value
}
