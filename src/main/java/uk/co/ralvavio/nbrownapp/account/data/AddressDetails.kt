package uk.co.ralvavio.nbrownapp.account.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Address details
 *
 * @property flatId Flat id
 * @property houseNo House no
 * @property houseName House name
 * @property addressLine1 Address line1
 * @property addressLine2 Address line2
 * @property addressLine3 Address line3
 * @property town Town
 * @property county County
 * @property postCode Post code
 * @property countryName Country name
 * @property countryIso Country ISO
 * @property postalAddressFileCountryCode Postal address file country code
 * @property isPostalAddressFileMatched Postal address file matched
 * @property addressType Address type. The possible address types defined in [AccountType]
 * @property isThirdPartyAddress Third party address
 */
@JsonClass(generateAdapter = true)
data class AddressDetails(
    @Json(name = "flatId") val flatId: String?,
    @Json(name = "houseNo") val houseNo: String?,
    @Json(name = "houseName") val houseName: String?,
    @Json(name = "addressLine1") val addressLine1: String,
    @Json(name = "addressLine2") val addressLine2: String?,
    @Json(name = "addressLine3") val addressLine3: String?,
    @Json(name = "town") val town: String,
    @Json(name = "county") val county: String?,
    @Json(name = "postCode") val postCode: String,
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "countryIso") val countryIso: String?,
    @Json(name = "pafCountryCode") val postalAddressFileCountryCode: String?,
    @Json(name = "isPAFMatched") val isPostalAddressFileMatched: Boolean?,
    @Json(name = "addressType") val addressType: AccountType,
    @Json(name = "isTPA") val isThirdPartyAddress: Boolean?,

    @Json(name = "isDefaultDeliveryAddress")
    val isDefaultDeliveryAddress: Boolean? = false
) : Parcelable {

    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        AccountType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * The write order must match the parcel constructor's read order field for field. A mismatch
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flatId)
        out.writeString(houseNo)
        out.writeString(houseName)
        // addressLine1, town and postCode are non-null here and are read back with !!.
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(addressLine3)
        out.writeString(town)
        out.writeString(county)
        out.writeString(postCode)
        out.writeString(countryName)
        out.writeString(countryIso)
        out.writeString(postalAddressFileCountryCode)
        // Example: true writes ints 1, 1, false writes 1, 0, and null writes a single 0 with no
        // value after it.
        if (isPostalAddressFileMatched == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPostalAddressFileMatched) 1 else 0)
        }
        // The enum is stored by constant name. Reading back uses valueOf, which throws
        // IllegalArgumentException if that constant is later renamed or removed.
        out.writeString(addressType.name)
        if (isThirdPartyAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isThirdPartyAddress) 1 else 0)
        }
        // A null is kept as null through the parcel. The false default applies only when the
        // constructor argument is omitted.
        if (isDefaultDeliveryAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDefaultDeliveryAddress) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            return AddressDetails(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
