/*
 * The same switch read from the unsuffixed native_checkout_enabled key; null by default.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NativeCheckoutConfigDataV1(
    @SerializedName("native_checkout_enabled")
    val nativeCheckoutEnabled: Boolean? = null
) : Serializable
