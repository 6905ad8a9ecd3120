package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads MakeAPaymentConfirmationArgs in the order writeToParcel writes them: the mask, then a 0/1
 * presence flag before the drawable id.
 */
class MakeAPaymentConfirmationArgsCreator : Parcelable.Creator<MakeAPaymentConfirmationArgs> {
    override fun createFromParcel(parcel: Parcel): MakeAPaymentConfirmationArgs =
        MakeAPaymentConfirmationArgs(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

    override fun newArray(size: Int): Array<MakeAPaymentConfirmationArgs?> = arrayOfNulls(size)
}
