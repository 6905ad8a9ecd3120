/*
 * Carries the masked card number and card icon resource for the confirmation screen, and can be
 * passed through an Android Parcel.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MakeAPaymentConfirmationArgs(
    var cardNumberMask: String?,
    var cardDrawableId: Int?
) : Parcelable {

    /**
     * The fields are written in a fixed order: the string, then a presence flag, then the id only
     * if the flag is 1. For example, a null id writes 0, while an id of 42 writes 1 then 42. Any
     * reader must consume them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumberMask)
        // Nullable drawable id: a 0/1 presence flag precedes the value
        val drawableId = cardDrawableId
        if (drawableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drawableId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MakeAPaymentConfirmationArgs> = MakeAPaymentConfirmationArgsCreator()
    }
}
