package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds the args from a single Int, so the writer must write exactly that one Int.
 */
class FreeFormatNavArgsCreator : Parcelable.Creator<FreeFormatNavArgs> {
    /**
     * Read FreeFormatNavArgs from Parcel
     *
     * @param parcel Source Parcel
     * @return Instance of FreeFormatNavArgs
     */
    override fun createFromParcel(parcel: Parcel) = FreeFormatNavArgs(parcel.readInt())

    /**
     * Create an array of FreeFormatNavArgs
     *
     * @param size Array size
     * @return Array of nulls
     */
    override fun newArray(size: Int): Array<FreeFormatNavArgs?> = arrayOfNulls(size)

}
