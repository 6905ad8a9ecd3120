/*
 * Lets compose-destinations pass a CreditCheckResponse as a navigation argument. It is stored as a
 * Parcelable in a Bundle or SavedStateHandle and encoded for routes with the supplied
 * stringSerializer.
 */
package app.bundle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditCheckResponseBundleSerializer(private val stringSerializer: DestinationsNavTypeSerializer<CreditCheckResponse>) :
    DestinationsNavType<CreditCheckResponse?>() {

    override fun get(bundle: Bundle, key: String): CreditCheckResponse? {
        return bundle.getParcelable<CreditCheckResponse>(key)
    }

    override fun parseValue(value: String): CreditCheckResponse? {
        return when (value) {
            "\u0002null\u0003" -> null
            else -> stringSerializer.fromRouteString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: CreditCheckResponse?) {
        bundle.putParcelable(key, value)
    }

    /**
     * A null value becomes the same sentinel that parseValue checks for, so null survives the trip
     * through a route; any non-null value is encoded by stringSerializer.
     */
    override fun serializeValue(value: CreditCheckResponse?): String = if (value == null) "\u0002null\u0003" else stringSerializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): CreditCheckResponse? = savedStateHandle.get<CreditCheckResponse>(key)
}
