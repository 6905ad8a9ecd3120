package app.bundle

import android.os.Bundle
import ch.BundleSerializer
import ch.StringSerializer
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditCheckResponseBundleSerializer(private val stringSerializer: StringSerializer) :
    BundleSerializer<CreditCheckResponse>() {

    override fun get(bundle: Bundle, key: String): CreditCheckResponse? {
        return bundle.getParcelable<CreditCheckResponse>(key)
    }

    override fun deserialize(value: String): CreditCheckResponse? {
        return when (value) {
            "\u0002null\u0003" -> null
            else -> stringSerializer.deserialize(value) as CreditCheckResponse
        }
    }

    /**
     * Stored as a Parcelable, so a null value reads back as null from get.
     */
    override fun put(bundle: Bundle, key: String, value: CreditCheckResponse?) {
        bundle.putParcelable(key, value)
    }
}
