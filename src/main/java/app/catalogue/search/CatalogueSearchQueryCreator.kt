/*
 * Rebuilds CatalogueSearchQuery objects from a Parcel and makes null-filled arrays, as Android's
 * Parcelable machinery needs of a creator.
 */
package app.catalogue.search

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

object CatalogueSearchQueryCreator : Parcelable.Creator<CatalogueSearchQuery> {
    override fun createFromParcel(parcel: Parcel): CatalogueSearchQuery {
        return CatalogueSearchQuery(parcel)
    }

    override fun newArray(size: Int): Array<CatalogueSearchQuery?> = arrayOfNulls(size)
}
