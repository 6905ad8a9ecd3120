package uk.co.ralvavio.nbrownapp.helpers.checkout

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rg.f_2
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

object JwtClaims {
    /**
     * Any exception from parsing or lookup is only logged, and null is returned.
     */
    fun getClaimFromToken(transientToken: String, claim: String?): String? {
        return try {
            val jwsAllClaims = f_2.a(transientToken)
            // Always true, so only the single-claim lookup is used
            if ("".length <= 0) {
                val headerClaims = jwsAllClaims.m().b(claim)
                // A list-valued claim yields its first element; an empty list throws, so null is
                // returned.
                if (headerClaims is ArrayList<*>) headerClaims[0]!!.toString() else headerClaims as String
            } else {
                val getJwsFullClaims = jwsAllClaims.m().c()
                if (getJwsFullClaims.containsKey(claim)) getJwsFullClaims[claim] as String else null
            }
        } catch (e: Exception) {
            Logger.d("decryptJwt Exception: $e")
            null
        }
    }

    fun reportError(callback: ResultCallback, msg: String?) {
        // Runs on the main thread, whatever thread the caller is on.
        CoroutineScope(Dispatchers.Main).launch {
            checkoutErrorContinuation(msg, callback)
        }
    }
}
