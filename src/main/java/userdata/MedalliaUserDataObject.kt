/*
 * Holds per-user account attributes privately and exposes them only as an ordered list of string
 * key-value pairs.
 */
package userdata

import java.io.Serializable

import kotlin.Pair

data class MedalliaUserDataObject(
    private val accountRef: String?,
    private val gender: String?,
    private val cashOnlyAccount: Boolean?,
    private val creditAccount: Boolean?,
    private val loyaltyOptIn: String?,
    private val previousWebOrderPlaced: Boolean?,
    private val customerAge: Number?,
    private val formattedDateOfLastOrder: String?,
    private val previousOrderPlaced: Boolean?,
    private val accountTradingTitleId: String?
):Serializable {


    fun toPairs(): ArrayList<Pair<String, String?>> {

        val list = arrayListOf<Pair<String, String?>>()
        list.add(Pair("accountRef", accountRef))
        list.add(Pair("gender", gender))
        // Concatenating with an empty string turns a null Boolean into the text "null", whereas
        // string fields like accountRef pass null through unchanged.
        list.add(Pair("cashOnlyAccount", "" + cashOnlyAccount))
        list.add(Pair("creditAccount", "" + creditAccount))
        list.add(Pair("loyaltyOptIn", loyaltyOptIn))
        list.add(Pair("previousWebOrderPlaced", "" + previousWebOrderPlaced))
        list.add(Pair("customerAge", "" + customerAge))
        list.add(Pair("formattedDateOfLastOrder", formattedDateOfLastOrder))
        list.add(Pair("previousOrderPlaced", "" + previousOrderPlaced))
        // Unlike the other string fields, this id is concatenated, so a null id arrives as "null".
        list.add(Pair("accountTradingTitleId", "" + accountTradingTitleId))

        return list

    }

}
