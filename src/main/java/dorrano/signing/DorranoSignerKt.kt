/*
 * Builds an HMAC-SHA256 Authorization header value for one request. authorizationHeader picks the
 * region and keys from debug or release string resources. It assembles a canonical request from
 * the method, URI, query, fixed headers and the SHA-256 hex of the payload, then hashes that into
 * a string to sign with the timestamp and credential scope. A signing key is derived by chaining
 * HMACs over date, region, service and termination string. The final HMAC, hex-encoded, goes into
 * the header with the credential and the signed header list; a signing failure returns null.
 */
package dorrano.signing

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import org.joda.time.DateTime
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils

/**
 * The literal Z is only correct if the caller passes a UTC time.
 */
fun formatTimestamp(dateTimeUtc: DateTime): String = JodaDateUtils.formatDate(dateTimeUtc, "yyyyMMdd'T'HHmmss'Z'")

fun authorizationHeader(
    host: String,
    httpMethod: String,
    canonicalUri: String,
    canonicalQueryString: String,
    payload: String,
    time: DateTime
): String? {
    // Region, access key and secret key each come from the debug resource when
    // DevFlags.isDebugBuild is set, and from the release resource otherwise.
    val region =
        if (DevFlags.isDebugBuild) {
            MainApplication.instance().getString(StringResourceIds.dorrano_region_debug)
        } else {
            MainApplication.instance().getString(StringResourceIds.dorrano_region)
        }
    val accessKey =
        if (DevFlags.isDebugBuild) {
            MainApplication.instance().getString(StringResourceIds.dorrano_access_key_debug)
        } else {
            MainApplication.instance().getString(StringResourceIds.dorrano_access_key)
        }
    val secretKey =
        if (DevFlags.isDebugBuild) {
            MainApplication.instance().getString(StringResourceIds.dorrano_secret_key_debug)
        } else {
            MainApplication.instance().getString(StringResourceIds.dorrano_secret_key)
        }
    val dateFormat = "yyyyMMdd"

    val amzDate = formatTimestamp(time)
    // The day part starts both the credential scope and the first key derivation step.
    val dateStamp = JodaDateUtils.formatDate(time, dateFormat)
    val method = httpMethod.uppercase(Locale.ENGLISH)
    val service = "api"
    val terminationString = "dorrano_request"
    // This single lowercased value feeds the scope, the key derivation and the credential, so all
    // three agree.
    val region1 = region.lowercase(Locale.ENGLISH)
    val algorithm = "DORRANO-HMAC-SHA256"
    // Header names are lowercase and sorted, and each entry ends in a newline; signedHeaders must
    // list the same three names in the same order.
    val canonicalHeaders =
        "content-type:application/json" + "\ndate:" + amzDate + "\nhost:" + host + "\n"
    val signedHeaders = "content-type;date;host"
    val credentialScope = "$dateStamp/$region1/$service/$terminationString"

    // canonicalHeaders already ends in a newline, so joining with another one leaves a blank line
    // before signedHeaders.
    val canonicalRequest =
        method.uppercase(Locale.ENGLISH) +
            '\n' + canonicalUri + '\n' + canonicalQueryString + '\n' + canonicalHeaders + '\n' + signedHeaders +
            '\n' + payload.sha256Hex()
    val stringToSign = algorithm + '\n' + amzDate + '\n' + credentialScope + '\n' + canonicalRequest.sha256Hex()

    // Derives the signing key and returns the hex-encoded signature of the string to sign
    fun generateSignature(): String? {
        return try {
            // Each HMAC output becomes the key for the next step, narrowing the key from date to
            // region, service and termination string.
            val secretKeyStr = ("DORRANO" + secretKey).toByteArray(Charsets.UTF_8).hmacSha256("HmacSHA256", dateStamp.toByteArray(Charsets.UTF_8))
            val secretKeyStrReg = secretKeyStr.hmacSha256("HmacSHA256", region1.toByteArray(Charsets.UTF_8))
            val secretKeyStrReq = secretKeyStrReg.hmacSha256("HmacSHA256", service.toByteArray(Charsets.UTF_8))
            val secretKeyStrReqTer = secretKeyStrReq.hmacSha256("HmacSHA256", terminationString.toByteArray(Charsets.UTF_8))

            val signatureBytes = secretKeyStrReqTer.hmacSha256("HmacSHA256", stringToSign.toByteArray(Charsets.UTF_8))
            val hexChars = CharArray(signatureBytes.size * 2)
            for (i in signatureBytes.indices) {
                val value = signatureBytes[i].toInt()
                // Masking with 0xFF before the shift keeps negative bytes in range: byte -1 gives
                // 255 ushr 4 = 15 and -1 and 0x0F = 15, which is "ff".
                hexChars[i * 2] = CryptoConstants.hexDigits[(value and 0xFF) ushr 4]
                hexChars[i * 2 + 1] = CryptoConstants.hexDigits[value and 0x0F]
            }
            String(hexChars)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val signature = generateSignature()

    val credential = "$accessKey/$dateStamp/$region1/$service/$terminationString"

    // Result shape: "DORRANO-HMAC-SHA256 Credential=key/day/region/api/dorrano_request,
    // SignedHeaders=content-type;date;host, Signature=<64 hex chars>".
    return if (signature != null) {
        "$algorithm Credential=$credential, SignedHeaders=$signedHeaders, Signature=$signature"
    } else {
        null
    }
}

fun String.sha256Hex(): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray())
    // BigInteger(1, ...) treats the digest as positive, and %064x pads it back to 64 digits when
    // leading bytes are zero.
    return java.lang.String.format("%064x", BigInteger(1, bytes))
}
