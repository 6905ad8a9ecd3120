/*
 * Returns the MAC of data, keyed by the receiver's bytes, using the named algorithm for both.
 */
package dorrano.signing

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun ByteArray.hmacSha256(
    algorithm: String,
    data: ByteArray
): ByteArray {
    val mac = Mac.getInstance(algorithm)
    mac.init(SecretKeySpec(this, algorithm))
    return mac.doFinal(data)
}
