package address

import androidx.lifecycle.i1_2
import androidx.lifecycle.n0_2

class RecipientSummaryState(
    val savedStateHandle: i1_2,
    val statePrefix: String
) {

    /**
     * Keys follow "<prefix>_<name>", so prefix "gift" gives "gift_recipient".
     */
    val recipient: n0_2<String?> = savedStateHandle.d("${statePrefix}_$_recipient_KEY")
    val fullAddress: n0_2<String?> = savedStateHandle.d("${statePrefix}_$_fullAddress_KEY")
    val addressDescription: n0_2<String?> = savedStateHandle.d("${statePrefix}_$_addressDescription_KEY")

    /**
     * Each value is passed back with the same key it was read under. Keys here and above must be
     * built the same way.
     */
    fun save() {
        savedStateHandle.g(recipient.d(), "${statePrefix}_$_recipient_KEY")
        savedStateHandle.g(fullAddress.d(), "${statePrefix}_$_fullAddress_KEY")
        savedStateHandle.g(addressDescription.d(), "${statePrefix}_$_addressDescription_KEY")
    }

    companion object {
        const val _recipient_KEY = "recipient"
        const val _fullAddress_KEY = "fullAddress"
        const val _addressDescription_KEY = "addressDescription"
    }

}
