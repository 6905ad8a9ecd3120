/*
 * Reads a single claim out of a JWT's payload section, and posts checkout errors to a callback on
 * the main thread.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

object JwtClaims {
    fun getClaimFromToken(transientToken: String, claim: String?): String? {
        return try {
            // The claims are the JSON in the token's second, base64url-encoded part.
            val jwsAllClaims = JSONObject(String(Base64.decode(transientToken.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
            val headerClaims = jwsAllClaims.get(claim ?: "")
            // An array claim yields its first element as text. A non-string claim, a missing claim
            // or a malformed token ends in the catch and gives null.
            if (headerClaims is JSONArray) headerClaims.get(0).toString() else headerClaims as String
        } catch (e: Exception) {
            Logger.d("decryptJwt Exception: $e")
            null
        }
    }

    fun reportError(callback: ResultCallback, msg: String?) {
        // Launched on the main dispatcher so the callback runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            checkoutErrorContinuation(msg, callback)
        }
    }
}
