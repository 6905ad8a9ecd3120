/*
 * Exposes each address field as a MutableLiveData backed by a SavedStateHandle, so the values are
 * held in the handle and can be restored with it. Each key is the prefix, an underscore and one of
 * the companion's field names, so several address forms can share one handle under different
 * prefixes.
 */
package address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData

class AddressFieldsState(
    state: SavedStateHandle,
    statePrefix: String
) {

    /**
     * These names are part of every saved key, so renaming one leaves values already saved for
     * that field under a key nothing reads.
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

    /**
     * With prefix "billing" this key is "billing_houseNumber". The value starts null unless the
     * handle already holds a value for the key.
     */
    val houseNumber: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$HOUSE_NUMBER")
    val houseName: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$HOUSE_NAME")
    val flatNumber: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$FLAT_NUMBER")
    val addressLine1: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$ADDRESS_LINE_1")
    val addressLine2: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$ADDRESS_LINE_2")
    val addressLine3: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$ADDRESS_LINE_3")
    val townOrCity: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$TOWN_CITY")
    val county: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$COUNTY")
    val country: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$COUNTRY")
    val postCode: MutableLiveData<String?> = state.getLiveData("${statePrefix}_$POSTCODE")

}
