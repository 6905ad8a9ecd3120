/*
 * Rebuilds CreditDetails from a Parcel and supplies null-filled arrays for Parcelable's typed
 * array creation.
 */
package app.credit

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

class CreditDetailsCreator: Parcelable.Creator<CreditDetails> {

    override fun createFromParcel(parcel: Parcel): CreditDetails {
        // The three strings are read in the order they were written; any null one throws
        // NullPointerException through the non-null assertion.
        return CreditDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<CreditDetails?> {
        return arrayOfNulls(size)
    }


}
