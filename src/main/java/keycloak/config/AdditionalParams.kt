/*
 * Holds extra parameters for one Keycloak endpoint, read from JSON through Gson keys and kept
 * Serializable.
 */
package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to an empty string, and only bau_reg, read from key bauReg, is
 * non-nullable.
 */
data class AdditionalParams(

    @SerializedName("trading_title")  val trading_title: String? = "",
    @SerializedName("trading_title_name") val trading_title_name: String? = "",
    @SerializedName("bauReg")  val bau_reg: String = "",
    @SerializedName("sidedoor")  val sidedoor: String? = ""

): Serializable
