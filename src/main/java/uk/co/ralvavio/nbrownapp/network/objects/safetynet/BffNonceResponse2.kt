/*
 * Holds the single "message" string of a nonce response; toString labels it BffNonceResponse.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BffNonceResponse2(
            @SerializedName("message")
            val message:String) : Serializable {
        override fun toString(): String {
            return "BffNonceResponse(message=$message)"
        }
}
