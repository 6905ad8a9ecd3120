/*
 * Address made of AddressDetails alone: every other AddressesResponse field is null, and only the
 * details are written to a Parcel.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcel
import android.os.Parcelable
import app.account.parcel.AccountAddressCreator
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class AccountAddress(
    override val addressDetails: AddressDetails
) : AddressesResponse(
    addressLabel = null,
    addressFormat = null,
    recipient = null,
    addressId = null,
    addressDetails = addressDetails
) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        this.addressDetails.writeToParcel(out, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountAddress> = AccountAddressCreator()
    }
}
