/*
 * Lets compose-destinations pass an Address as a navigation argument. Bundles and SavedStateHandle
 * carry it as a Parcelable, while route strings go through the supplied stringSerializer, with a
 * fixed sentinel string standing for null.
 */
package app.bundle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import uk.co.ralvavio.nbrownapp.utils.Address

class AddressBundleSerializer(private val stringSerializer: DestinationsNavTypeSerializer<Address>) :
    DestinationsNavType<Address?>() {

    override fun get(bundle: Bundle, key: String): Address? {
        return bundle.getParcelable<Address>(key)
    }

    /**
     * Only an exact match with the sentinel yields null; any other string is handed to
     * stringSerializer.
     */
    override fun parseValue(value: String): Address? {
        return when (value) {
            "\u0002null\u0003" -> null
            else -> stringSerializer.fromRouteString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: Address?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: Address?): String = if (value == null) "\u0002null\u0003" else stringSerializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Address? = savedStateHandle.get<Address>(key)
}
