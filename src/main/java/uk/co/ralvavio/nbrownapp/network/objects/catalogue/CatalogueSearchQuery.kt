/*
 * Carries a catalogue search between screens as a term, a paging start, a hit limit and an
 * optional URL, either parceled or serialized. The Parcel constructor and writeToParcel must keep
 * the same field order of string, int, int, string. The hand-written equals, hashCode and toString
 * cover the same four fields, so any new field must be added to each.
 */
package uk.co.ralvavio.nbrownapp.network.objects.catalogue

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A search query.
 * @property searchTerm The search query term
 * @property startPage The page to start from when loading paged results
 * @property maxHits The maximum number of hits returned
 */
class CatalogueSearchQuery constructor(

    val searchTerm: String = "",
    private var startPage: Int = 0,
    private val maxHits: Int = -1,
    var searchUrl: String? = null
) : Parcelable, Serializable {
    /**
     * Reads back in writeToParcel's order; a null search term becomes an empty string, while
     * searchUrl may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchTerm)
        parcel.writeInt(startPage)
        parcel.writeInt(maxHits)
        parcel.writeString(searchUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null and any subclass instance.
        if (javaClass != other?.javaClass) return false

        other as CatalogueSearchQuery

        if (searchTerm != other.searchTerm) return false
        if (startPage != other.startPage) return false
        if (maxHits != other.maxHits) return false
        if (searchUrl != other.searchUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 at each step makes field order count, so terms with startPage 1 and
        // maxHits 2 and the reverse hash 30 apart; a null searchUrl adds 0.
        var result = searchTerm.hashCode()
        result = 31 * result + startPage
        result = 31 * result + maxHits
        result = 31 * result + (searchUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CatalogueSearchQuery(searchTerm=$searchTerm, startPage=$startPage, maxHits=$maxHits, searchUrl=$searchUrl)"
    }



    /**
     * Android rebuilds parcels through the static CREATOR field, which is why the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<CatalogueSearchQuery> {
        override fun createFromParcel(parcel: Parcel): CatalogueSearchQuery {
            return CatalogueSearchQuery(parcel)
        }

        override fun newArray(size: Int): Array<CatalogueSearchQuery?> {
            return arrayOfNulls(size)
        }
    }
}
