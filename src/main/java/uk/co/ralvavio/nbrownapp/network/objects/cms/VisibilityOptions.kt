/*
 * Holds visibility flags read from JSON: android and customTargets stay null when absent, while
 * secure defaults to true.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VisibilityOptions(
        @SerializedName("android") val android: Boolean? = null,
        @SerializedName("customTargets") val customTargets: Map<String, Boolean>? = null,
        @SerializedName("secure") val secure: Boolean = true
) : Serializable
