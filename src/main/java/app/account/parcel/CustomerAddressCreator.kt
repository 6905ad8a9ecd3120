/*
 * Rebuilds a CustomerAddress from a Parcel, so fields must be read in exactly the order they were
 * written: a string, an int flag with an optional region name, a string, a nested AddressDetails,
 * then a final string.
 */
package app.account.parcel

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.CustomerAddress

class CustomerAddressCreator : Parcelable.Creator<CustomerAddress> {
    override fun createFromParcel(parcel: Parcel): CustomerAddress {
        // A flag of 0 gives a null region and reads no name. Any other value reads a name for
        // valueOf, which throws on an unknown name; a null string read anywhere fails at its !!.
        return CustomerAddress(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else DeliveryRegion.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            AddressDetails.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<CustomerAddress?> {
        return arrayOfNulls(size)
    }
}
