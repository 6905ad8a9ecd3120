/*
 * Holds an address as Gson-mapped, Serializable data whose hand-written equals, hashCode and
 * toString all cover the same eleven properties in the same order. Only addressLine2 and postcode
 * are required non-null constructor arguments; every other property defaults to null.
 */
package app.checkout2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The private house, flat, suffix and country fields cannot be read from outside, but Gson still
 * serializes them and they count in equality, hashing and the string form.
 */
class ClickToCollectAddress(
    @SerializedName("houseNumber")
    private val houseNumber: String? = null,
    @SerializedName("houseName")
    private val houseName: String? = null,
    @SerializedName("flatNumber")
    private val flatNumber: String? = null,
    @SerializedName("houseSuffix")
    private val houseSuffix: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String,
    @SerializedName("addressLine3")
    val addressLine3: String? = null,
    @SerializedName("town")
    val town: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("country")
    private val country: String? = null
) : Serializable {

    /**
     * addressLine2 and postcode are hashed without a null check because their types are non-null;
     * every other null adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = houseNumber?.hashCode() ?: 0
        result = 31 * result + (houseName?.hashCode() ?: 0)
        result = 31 * result + (flatNumber?.hashCode() ?: 0)
        result = 31 * result + (houseSuffix?.hashCode() ?: 0)
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + (addressLine3?.hashCode() ?: 0)
        result = 31 * result + (town?.hashCode() ?: 0)
        result = 31 * result + (county?.hashCode() ?: 0)
        result = 31 * result + postcode.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * String comparisons are exact and case-sensitive, so postcodes that differ only in spacing or
     * letter case make two addresses unequal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ClickToCollectAddress -> return false
            this.houseNumber != other.houseNumber -> return false
            this.houseName != other.houseName -> return false
            this.flatNumber != other.flatNumber -> return false
            this.houseSuffix != other.houseSuffix -> return false
            this.addressLine1 != other.addressLine1 -> return false
            this.addressLine2 != other.addressLine2 -> return false
            this.addressLine3 != other.addressLine3 -> return false
            this.town != other.town -> return false
            this.county != other.county -> return false
            this.postcode != other.postcode -> return false
            this.country != other.country -> return false
        };

        return true
    }

    /**
     * The output is prefixed ShippingAddress rather than this class's name, so log lines from this
     * type show that label.
     */
    override fun toString(): String {
        return "ShippingAddress(" +
                "houseNumber=$houseNumber, " +
                "houseName=$houseName, " +
                "flatNumber=$flatNumber, " +
                "houseSuffix=$houseSuffix, " +
                "addressLine1=$addressLine1, " +
                "addressLine2=$addressLine2, " +
                "addressLine3=$addressLine3, " +
                "town=$town, " +
                "county=$county, " +
                "postcode=$postcode, " +
                "country=$country)"
    }
}
