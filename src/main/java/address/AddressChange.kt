/*
 * Holds one recipient's address with a selection flag. The flag is a constructor property, so
 * changing it changes equals and hashCode.
 */
package address

import app.address.AddressProvider
import java.io.Serializable

data class AddressChange(
    val id: String,
    private var isSelected: Boolean,
    val recipient: String,
    val address: AddressProvider
): Serializable {

    fun isSelected() = isSelected

    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    companion object
}
