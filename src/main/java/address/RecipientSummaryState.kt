/*
 * Keeps a recipient summary of three nullable strings in a SavedStateHandle under keys built from
 * the prefix. For example, prefix "summary" gives "summary_recipient". save() copies the current
 * LiveData values back into the handle under the same keys.
 */
package address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData

class RecipientSummaryState(
    val savedStateHandle: SavedStateHandle,
    val statePrefix: String
) {

    val recipient: MutableLiveData<String?> = savedStateHandle.getLiveData("${statePrefix}_$_recipient_KEY")
    val fullAddress: MutableLiveData<String?> = savedStateHandle.getLiveData("${statePrefix}_$_fullAddress_KEY")
    val addressDescription: MutableLiveData<String?> = savedStateHandle.getLiveData("${statePrefix}_$_addressDescription_KEY")

    /**
     * These keys must match the ones used for the LiveData fields above, so that the saved and
     * observed values stay under one key each.
     */
    fun save() {
        savedStateHandle["${statePrefix}_$_recipient_KEY"] = recipient.value
        savedStateHandle["${statePrefix}_$_fullAddress_KEY"] = fullAddress.value
        savedStateHandle["${statePrefix}_$_addressDescription_KEY"] = addressDescription.value
    }

    companion object {
        const val _recipient_KEY = "recipient"
        const val _fullAddress_KEY = "fullAddress"
        const val _addressDescription_KEY = "addressDescription"
    }

}
