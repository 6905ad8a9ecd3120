package dorrano.signing

import org.joda.time.DateTime

/**
 * The Date header's form of a request time: the same compact UTC form the signer puts in the
 * string to sign, so header and signature agree.
 */
object TimestampFormatter {
    fun formatTimestamp(dateTimeUtc: DateTime): String = dorrano.signing.formatTimestamp(dateTimeUtc)
}
