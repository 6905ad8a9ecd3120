/*
 * Rebuilds AddressNewOrEditNavArgs from a Parcel by reading one serializable value as the address
 * to edit, which may be null, and makes arrays of null slots.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import app.address.GetCustomerAddressesResponse2
import android.os.Parcel
import android.os.Parcelable

class AddressNewOrEditNavArgsCreator : Parcelable.Creator<AddressNewOrEditNavArgs> {
    override fun createFromParcel(parcel: Parcel): AddressNewOrEditNavArgs {
        return AddressNewOrEditNavArgs(parcel.readSerializable() as GetCustomerAddressesResponse2?)
    }

    override fun newArray(size: Int): Array<AddressNewOrEditNavArgs?> {
        return arrayOfNulls(size)
    }

}
