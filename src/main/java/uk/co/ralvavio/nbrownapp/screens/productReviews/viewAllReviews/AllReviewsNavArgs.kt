/*
 * Carries a product SKU and an optional clicked star rating as a Parcelable argument for the
 * all-reviews screen. writeToParcel and the private constructor must agree on order: first the SKU
 * string, then a presence int, then the rating only when the flag is 1. CREATOR hands each parcel
 * to that constructor.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AllReviewsNavArgs(
    val sku: String,
    val starRatingClicked: Int?
): Parcelable {

    /**
     * The first readInt is the presence flag, and the second runs only when that flag is non-zero,
     * so a null rating uses up just one int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllReviewsNavArgs> = object : Parcelable.Creator<AllReviewsNavArgs> {
            override fun createFromParcel(parcel: Parcel): AllReviewsNavArgs {
                return AllReviewsNavArgs(parcel)
            }
            override fun newArray(size: Int): Array<AllReviewsNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
        // presence flag, then the value
        if (starRatingClicked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(starRatingClicked)
        }
    }
}
