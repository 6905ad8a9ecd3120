/*
 * Converts ISO currency code strings to java.util.Currency and back through the code.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Currency

class CurrencyMoshiAdapter {

    /**
     * Linear search over all available currencies; the match is case-sensitive, so "gbp" throws.
     */
    @FromJson
    fun fromJson(str: String): Currency = Currency.getAvailableCurrencies().firstOrNull { it.currencyCode == str }
            ?: throw IllegalArgumentException("Currency code not recognised: $str")

    @ToJson
    fun toJson(currency: Currency): String = currency.currencyCode
}
