package keycloak.config

import java.io.Serializable
import vf.c_2

/**
 * Only bau_reg rejects null; the other fields default to empty strings.
 */
data class AdditionalParams(

    @c_2("trading_title")  val trading_title: String? = "",
    @c_2("trading_title_name") val trading_title_name: String? = "",
    @c_2("bauReg")  val bau_reg: String = "",
    @c_2("sidedoor")  val sidedoor: String? = ""

): Serializable
