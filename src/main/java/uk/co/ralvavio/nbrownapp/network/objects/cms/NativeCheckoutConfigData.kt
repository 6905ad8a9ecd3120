/*
 * Gson-mapped checkout switch read from the native_checkout_enabled_android key; null by default.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NativeCheckoutConfigData(
    @SerializedName("native_checkout_enabled_android")
    val nativeCheckoutEnabled: Boolean? = null
) : Serializable
