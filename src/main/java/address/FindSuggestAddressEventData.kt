package address

import java.io.Serializable
import drabevio.DrabevioFindResponse

/**
 * Java serialization also needs a non-null drabevioFindResponse to be serializable at runtime.
 */
data class FindSuggestAddressEventData(
    val text: String,
    var isForRetrieve: Boolean,
    val drabevioFindResponse: DrabevioFindResponse?
): Serializable
