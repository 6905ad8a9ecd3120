/*
 * Parses token payload JSON with a plain Moshi adapter for AccessTokenPayload, checking which
 * claims it reads and which inputs it rejects.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Sign-in reads the customer account and the granted scopes from the access token's payload. */
class AccessTokenPayloadTest {
    private val adapter = Moshi.Builder().build().adapter(AccessTokenPayload::class.java)

    @Test
    fun payloadGivesCustomerAccountAndScopesAndSkipsOtherClaims() {
        val payload = adapter.fromJson(
            """{"sub":"x","scope":"openid consumer-credit saved-items","ralvavioClaim":{"customerReferenceAccountId":"K1234567","brand":"AWL"}}"""
        )!!

        assertEquals("K1234567", payload.claim.customerAccountId)
        // The space-separated scope string becomes a list, kept in order.
        assertEquals(listOf("openid", "consumer-credit", "saved-items"), payload.scopes)
    }

    @Test
    fun tokenWithoutTheCustomerAccountIsRejected() {
        assertThrows(JsonDataException::class.java) {
            // A claim object without the account id throws instead of parsing.
            adapter.fromJson("""{"scope":"openid","ralvavioClaim":{}}""")
        }
        assertThrows(JsonDataException::class.java) {
            // An explicit null is refused the same way, so the field must be present and non-null.
            adapter.fromJson("""{"scope":"openid","ralvavioClaim":{"customerReferenceAccountId":null}}""")
        }
    }
}
