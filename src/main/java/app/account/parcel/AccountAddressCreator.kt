/*
 * Rebuilds an AccountAddress from a Parcel by reading an AddressDetails from the same parcel and
 * wrapping it. newArray returns a null-filled array of the requested size.
 */
package app.account.parcel

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AccountAddress

class AccountAddressCreator : Parcelable.Creator<AccountAddress> {
    override fun createFromParcel(parcel: Parcel): AccountAddress {
        return AccountAddress(
            AddressDetails.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<AccountAddress?> {
        return arrayOfNulls(size)
    }
}
