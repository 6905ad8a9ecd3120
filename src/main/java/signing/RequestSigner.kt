package signing

import dorrano.signing.authorizationHeader
import org.joda.time.DateTime

/**
 * Signs a loyalty request: [host] is the host the request goes to (also sent as its Host header),
 * then the method, path, query string and body, and the request time. Returns the Authorization
 * header value, or null when signing failed.
 */
object RequestSigner {
    fun sign(host: String, method: String, path: String, query: String, body: String, time: DateTime): String? =
        authorizationHeader(host, method, path, query, body, time)
}
