/*
 * Serializable product whose sales price maps through Gson, with a private id; both default to
 * zero.
 */
package uk.co.ralvavio.nbrownapp.deprecated

import com.google.gson.annotations.SerializedName

data class LegacyProductObject
    constructor(
        @SerializedName("salesPrice")
        var salesPrice: Float = 0.0f,
        private var id: Long = 0):java.io.Serializable
