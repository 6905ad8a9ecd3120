/*
 * Rebuilds PdpNavArgs from a parcel: first a string, with null read as empty, then a count and
 * that many serialized Product2 items, in that order.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.os.Parcel
import android.os.Parcelable
import app.productlist.Product2

class PdpNavArgsCreator : Parcelable.Creator<PdpNavArgs> {
    override fun createFromParcel(parcel: Parcel) = PdpNavArgs(
        parcel.readString() ?: "",
        List(parcel.readInt()) { parcel.readSerializable() as Product2 }
    )

    override fun newArray(size: Int) = arrayOfNulls<PdpNavArgs>(size)
}
