/*
 * Turns the app's address models into display strings and into the billing, saved-address and
 * shipping request objects that other layers send on. Each display method gets a separator from
 * sep, then appends every non-empty part followed by that separator and ends with the postcode,
 * which gets no separator. formatAddress starts with formatHeader, which leaves out the flat and
 * house prefix when a street line already begins with one of those values, so the value is not
 * printed twice. The object holds only a constant, so its methods keep no state and can be called
 * in any order.
 */
package app.address.format

import account.AccountAddress
import app.address.AddressDetails2
import app.address.CustomerAddress2
import app.checkout2.AddShippingAddressRequest
import app.checkout2.ClickToCollectRequest
import app.checkout2.ShippingAddress
import app.util.holders.AddressRegion
import app.util.holders.AddressType
import billing.BillingAddress
import prilarex.PrilaRexAddress

object AddressFormatter {

    /**
     * containsName ignores values shorter than this. For example, house number "12" does not match
     * "12 High St", but house name "Oak House" does match "Oak House, Mill Rd".
     */
    private const val MIN_LENGTH_FOR_VALIDATION = 3

    /* ── Helpers ──────────────────────────────────────────────────────────── */

    fun sep(isMultiLine: Boolean) = if (isMultiLine) "\n" else ", "

    /**
     * Returns true when any non-null flat, house number or house name that passes the length check
     * is a case-sensitive prefix of addressPart.
     */
    fun containsName(
        flatNo: String?,
        houseNo: String?,
        houseName: String?,
        addressPart: String,
    ): Boolean =
        listOfNotNull(flatNo, houseNo, houseName).any { name ->
            name.length >= MIN_LENGTH_FOR_VALIDATION && addressPart.startsWith(name)
        }

    /**
     * Null values are dropped and the ends are trimmed. For example, ("", "B") joins to " B" and
     * returns "B", and two nulls return an empty string.
     */
    fun joinNames(first: String?, second: String?): String =
        listOfNotNull(first, second).joinToString(" ").trim()

    /**
     * Builds the flat and house part of an address. Returns an empty string
     * when one of the first two address lines already contains them.
     */
    fun formatHeader(
        flatNo: String?,
        houseNo: String?,
        houseName: String?,
        addressLine1: String?,
        addressLine2: String?,
        flatSeparator: String,
        separator: String,
    ): String {
        // house stays empty when neither a house number nor a house name is set.
        var house = ""
        // Null or empty lines are not checked, so when both lines are missing the header is always
        // built.
        if (!addressLine1.isNullOrEmpty() && containsName(flatNo, houseNo, houseName, addressLine1) ||
            !addressLine2.isNullOrEmpty() && containsName(flatNo, houseNo, houseName, addressLine2)
        ) {
            // Returning early also drops the flat number, even when only the house name was found
            // in a line.
            return ""
        }
        // formatAddress passes the comma form as flatSeparator, so the flat stays on the same line
        // as the house even in multi-line output. For example, flat "Flat 2", number "10", name
        // "Mill House" and separator "\n" give "Flat 2, 10 Mill House\n".
        val flat = if (!flatNo.isNullOrEmpty()) flatNo + flatSeparator else ""
        // When both are present, the number comes before the name.
        if (!houseNo.isNullOrEmpty() && !houseName.isNullOrEmpty()) {
            val joined = joinNames(houseNo, houseName)
            if (joined.isNotEmpty()) {
                house = joined + separator
            }
        } else if (!houseName.isNullOrEmpty()) {
            house = houseName + separator
        } else if (!houseNo.isNullOrEmpty()) {
            house = houseNo + separator
        }
        return flat + house
    }

    /* ── DTO mapping ─────────────────────────────────────────────────────── */

    fun toBillingAddress(cardHolderName: String, address: AddressDetails2): BillingAddress =
        BillingAddress(
            cardHolderName,
            address.addressLine1 ?: "",
            address.addressLine2,
            address.town,
            address.county ?: "",
            "",
            address.countryIso ?: "",
            address.postCode,
        )

    /**
     * Only one of flat number, house name or house number with suffix goes into the billing house
     * field, checked in that order. An address with both a flat number and a house name keeps only
     * the flat number.
     */
    fun toBillingAddress(cardHolderName: String, accountAddress: AccountAddress): BillingAddress {
        val houseNumber = if (!accountAddress.flatNumber.isNullOrEmpty()) {
            accountAddress.flatNumber
        } else if (!accountAddress.houseName.isNullOrEmpty()) {
            accountAddress.houseName
        } else if (!accountAddress.houseNumberAndSuffix.isNullOrEmpty()) {
            accountAddress.houseNumberAndSuffix
        } else {
            ""
        }
        val line1 = accountAddress.addressLine1
        // Each present line gets " , " appended. For example, "High St", null and "Leeds Rd"
        // become "High St , Leeds Rd , Leeds Rd" before trimming, and "High St , Leeds Rd" after.
        val addressLine1 = if (!line1.isNullOrEmpty()) "$line1 , " else ""
        val line2 = accountAddress.addressLine2
        val addressLine2 = if (!line2.isNullOrEmpty()) "$line2 , " else ""
        val line3 = accountAddress.addressLine3
        val addressLine3 = if (!line3.isNullOrEmpty()) "$line3 , " else ""
        // removeSuffix strips only the one trailing " , " left after the last present line. When
        // all three lines are empty, the result is "".
        val addressLines = "$addressLine1$addressLine2$addressLine3".removeSuffix(" , ")
        return BillingAddress(
            cardHolderName,
            houseNumber,
            addressLines,
            accountAddress.town,
            accountAddress.county ?: "",
            "",
            accountAddress.isoCountryCode ?: "",
            accountAddress.postcode,
        )
    }

    /**
     * The region is passed on as its value property, placed between the label and the recipient.
     */
    fun toSavedAddressDetails(
        addressId: String,
        recipient: String,
        addressLabel: String,
        addressDetails: AddressDetails2,
        addressFormat: AddressRegion,
    ): CustomerAddress2 =
        CustomerAddress2(
            addressId,
            addressLabel,
            addressFormat.value,
            recipient,
            addressDetails,
        )

    fun toShippingRequest(
        siteId: String,
        tpaId: String?,
        recipient: String,
        address: AddressDetails2,
    ): AddShippingAddressRequest {
        // "-1" marks a missing TPA id
        val validTpaId = if (tpaId == "-1") null else tpaId
        // When isTPA is null, the indicator is true for any address type other than the account
        // type's value.
        val shippingAddress = ShippingAddress(
            houseNumber        = address.houseNo ?: "",
            houseName          = address.houseName,
            flatNumber         = address.flatId,
            houseSuffix        = null,
            addressLine1       = address.addressLine1,
            addressLine2       = address.addressLine2,
            addressLine3       = address.addressLine3,
            town               = address.town,
            county             = address.county,
            postcode           = address.postCode,
            country            = address.countryIso,
            firstName          = recipient,
            addressDescription = null,
            tpaIndicator       = address.isTPA ?: (address.addressType != AddressType.ACCOUNT.value),
            tpaID              = validTpaId,
        )
        // Null postcode and first name become empty strings here, and siteId is added last.
        return AddShippingAddressRequest(
            shippingAddress.houseNumber,
            shippingAddress.houseName,
            shippingAddress.flatNumber,
            shippingAddress.houseSuffix,
            shippingAddress.addressLine1,
            shippingAddress.addressLine2,
            shippingAddress.addressLine3,
            shippingAddress.town,
            shippingAddress.county,
            shippingAddress.postcode ?: "",
            shippingAddress.country,
            shippingAddress.firstName ?: "",
            shippingAddress.addressDescription,
            shippingAddress.tpaIndicator ?: (address.addressType != AddressType.ACCOUNT.value),
            shippingAddress.tpaID,
            siteId
        )
    }

    /* ── Formatting ──────────────────────────────────────────────────────── */

    fun formatAddressSummary(address: PrilaRexAddress): String {
        // The newline separator is always used. For example, "1 Main St", a null second line and
        // "AB1 2CD" give "1 Main St\nAB1 2CD".
        val separator = sep(isMultiLine = true)
        val addressLine = address.line1
        val first = if (!addressLine.isNullOrEmpty()) addressLine + separator else ""
        val city = address.line2
        val second = if (!city.isNullOrEmpty()) city + separator else ""
        val postcode = address.postcode
        return "" + first + second + postcode
    }

    /**
     * Cuts the string to at most truncateAt characters and then trims it, so the result can be
     * shorter. For example, 5 and "12 High St" give "12 Hi".
     */
    fun truncateAddressLine(truncateAt: Int, address: String): String =
        (if (address.length > truncateAt) address.substring(0, truncateAt) else address).trim()

    /**
     * The header always gets the comma form for its flat separator. A single-line example is "10
     * Mill House, Mill Rd, Leeds, LS1 1AA".
     */
    fun formatAddress(address: AddressDetails2, isMultiLine: Boolean): String {
        val separator = sep(isMultiLine)
        return formatHeader(
            address.flatId,
            address.houseNo,
            address.houseName,
            address.addressLine1,
            address.addressLine2,
            sep(false),
            separator,
        ) +
                (if (address.addressLine1.isNullOrEmpty()) "" else "${address.addressLine1}$separator") +
                (if (address.addressLine2.isNullOrEmpty()) "" else "${address.addressLine2}$separator") +
                (if (address.addressLine3.isNullOrEmpty()) "" else "${address.addressLine3}$separator") +
                (if (address.town.isNullOrEmpty()) "" else "${address.town}$separator") +
                (if (address.county.isNullOrEmpty()) "" else "${address.county}$separator") +
                address.postCode
    }

    fun formatAddressWithRecipient(
        recipient: String,
        addressDetails: AddressDetails2,
        isMultiLine: Boolean,
    ): String {
        val separator = sep(isMultiLine)
        // The recipient comes first, with one separator before the formatted address.
        return recipient + separator + formatAddress(addressDetails, isMultiLine)
    }

    /**
     * The output is always single-line. Only line2 is skipped when empty, and line1, city and
     * county are always followed by a separator.
     */
    fun formatCardAddress(address: BillingAddress): String {
        val separator = sep(false)
        return StringBuilder()
            .apply {
                append(address.line1)
                append(separator)
                val line2 = address.line2
                if (!line2.isNullOrEmpty()) {
                    append(line2).append(separator)
                }
                append(address.city).append(separator)
                append(address.county).append(separator)
                append(address.postalcode)
            }
            .toString()
    }

    fun formatBlockWithRecipient(
        summary: ClickToCollectRequest?,
        includeRecipient: Boolean,
        isMultiLine: Boolean,
    ): String {
        // With no summary, the result is an empty string.
        if (summary == null) return ""

        val sep = sep(isMultiLine)
        val address = summary.shippingAddress

        // The recipient is included only when includeRecipient is set.
        val recipient = if (!includeRecipient) "" else summary.prilaRexName + sep
        val line1 = if (address.addressLine1.isNullOrEmpty()) "" else address.addressLine1 + sep
        val line2 = if (address.addressLine2.isNotEmpty()) address.addressLine2 + sep else ""
        val line3 = if (address.addressLine3.isNullOrEmpty()) "" else address.addressLine3 + sep
        val town = if (address.town.isNullOrEmpty()) "" else address.town + sep
        val county = if (address.county.isNullOrEmpty()) "" else address.county + sep
        val postcode = address.postcode

        // The parts follow the same order as formatAddress, but without the flat and house header.
        return recipient + line1 + line2 + line3 + town + county + postcode
    }
}
