package app.bundle

import android.os.Bundle
import ch.BundleSerializer
import ch.StringSerializer
import uk.co.ralvavio.nbrownapp.utils.Address

class AddressBundleSerializer(private val stringSerializer: StringSerializer) :
    BundleSerializer<Address>() {

    override fun get(bundle: Bundle, key: String): Address? {
        return bundle.getParcelable<Address>(key)
    }

    override fun deserialize(value: String): Address? {
        return when (value) {
            "\u0002null\u0003" -> null
            else -> stringSerializer.deserialize(value) as Address
        }
    }

    override fun put(bundle: Bundle, key: String, value: Address?) {
        bundle.putParcelable(key, value)
    }
}
