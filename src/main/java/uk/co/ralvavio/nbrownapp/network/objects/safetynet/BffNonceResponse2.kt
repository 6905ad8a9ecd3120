package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import vf.c_2

/**
 * Carries the nonce text in message, which is declared non-null.
 */
data class BffNonceResponse2(
            @c_2("message")
            val message:String) : Serializable {
        override fun toString(): String {
            return "BffNonceResponse(message=$message)"
        }
}
