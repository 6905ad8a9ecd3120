/*
 * Saved customer address that writes itself to a Parcel field by field; only addressFormat may be
 * null, and CustomerAddressCreator is the CREATOR that reads it back.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcel
import android.os.Parcelable
import app.account.parcel.CustomerAddressCreator
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

class CustomerAddress(
    override val addressLabel: String,
    override val addressFormat: DeliveryRegion?,
    override val recipient: String,
    override val addressDetails: AddressDetails,
    override val addressId: String
) : AddressesResponse(
    addressLabel = addressLabel,
    addressFormat = addressFormat,
    recipient = recipient,
    addressId = addressId,
    addressDetails = addressDetails
) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed sequence, and whatever reads the Parcel must consume them in
     * the same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.addressLabel)
        val addressFormat = this.addressFormat
        // A 0 or 1 flag comes before the format so a reader can tell null apart; a present format
        // is stored by its enum name, giving flag 1 followed by that name.
        if (addressFormat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(addressFormat.name)
        }
        out.writeString(this.recipient)
        this.addressDetails.writeToParcel(out, i)
        out.writeString(this.addressId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAddress> = CustomerAddressCreator()
    }
}
