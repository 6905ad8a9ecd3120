/*
 * Lowercase hex digit table that the signer indexes by nibble.
 */
package dorrano.signing

object CryptoConstants {
    val hexDigits = "0123456789abcdef".toCharArray()
}
