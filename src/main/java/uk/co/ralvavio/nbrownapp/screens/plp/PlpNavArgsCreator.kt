/*
 * Rebuilds PlpNavArgs from a Parcel by reading its fields in a fixed order: search query, search
 * term, a flag stored as an int, a link, then a counted list of serialized entries. The read order
 * must match the order in which the fields were written.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

class PlpNavArgsCreator : Parcelable.Creator<PlpNavArgs> {
    override fun createFromParcel(source: Parcel): PlpNavArgs {
        val searchQuery: CatalogueSearchQuery? = source.readParcelable(
                PlpNavArgs::class.java.classLoader)
        val searchTerm : String? = source.readString()
        // Any nonzero int reads as true.
        val hasString: Boolean = source.readInt() != 0

        val link : String? = source.readString()
        // n is the entry count; the loop reads exactly n entries, and none when it is zero.
        var n = source.readInt()
        val list: ArrayList<Serializable?> = ArrayList(n)
        while (n-- != 0) {
            list.add(source.readSerializable())
        }
        // Entries that are null or not Product2 are dropped by filterIsInstance.
        return PlpNavArgs(searchQuery, searchTerm, hasString, link, list.filterIsInstance<Product2>())
    }

    override fun newArray(size: Int): Array<PlpNavArgs?> {
        return arrayOfNulls(size)
    }
}
