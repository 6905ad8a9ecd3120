package address

import androidx.lifecycle.i1_2
import androidx.lifecycle.n0_2

/**
 * Each field key is the prefix, an underscore, then the name, so prefix "home" gives
 * "home_postCode". Distinct prefixes keep two address forms apart in one state.
 */
class AddressFieldsState(
    state: i1_2,
    statePrefix: String
) {

    /**
     * Changing any of these names changes the key its field is read under.
     */
    companion object {
        const val HOUSE_NUMBER = "houseNumber"
        const val HOUSE_NAME = "houseName"
        const val FLAT_NUMBER = "flatNumber"
        const val ADDRESS_LINE_1 = "addressLine1"
        const val ADDRESS_LINE_2 = "addressLine2"
        const val ADDRESS_LINE_3 = "addressLine3"
        const val TOWN_CITY = "townOrCity"
        const val COUNTY = "county"
        const val COUNTRY = "country"
        const val POSTCODE = "postCode"
    }

    val houseNumber: n0_2<String?> = state.d("${statePrefix}_$HOUSE_NUMBER")
    val houseName: n0_2<String?> = state.d("${statePrefix}_$HOUSE_NAME")
    val flatNumber: n0_2<String?> = state.d("${statePrefix}_$FLAT_NUMBER")
    val addressLine1: n0_2<String?> = state.d("${statePrefix}_$ADDRESS_LINE_1")
    val addressLine2: n0_2<String?> = state.d("${statePrefix}_$ADDRESS_LINE_2")
    val addressLine3: n0_2<String?> = state.d("${statePrefix}_$ADDRESS_LINE_3")
    val townOrCity: n0_2<String?> = state.d("${statePrefix}_$TOWN_CITY")
    val county: n0_2<String?> = state.d("${statePrefix}_$COUNTY")
    val country: n0_2<String?> = state.d("${statePrefix}_$COUNTRY")
    val postCode: n0_2<String?> = state.d("${statePrefix}_$POSTCODE")

}
