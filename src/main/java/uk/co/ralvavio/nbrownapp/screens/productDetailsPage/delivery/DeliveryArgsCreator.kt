/*
 * Rebuilds UnlimitedDeliveryPDPArgs from a parcel by reading one string, and uses an empty string
 * when the parcel holds null.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryArgsCreator : Parcelable.Creator<UnlimitedDeliveryPDPArgs> {

    override fun createFromParcel(parcel: Parcel) =
        UnlimitedDeliveryPDPArgs(parcel.readString().orEmpty())

    override fun newArray(size: Int) = arrayOfNulls<UnlimitedDeliveryPDPArgs>(size)
}
