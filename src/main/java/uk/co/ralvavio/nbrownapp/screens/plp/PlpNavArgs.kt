/*
 * Parcelable arguments for opening a product list page: query, title, search-screen flag, typed
 * text and preloaded products. Only pageTitle has no default, so every caller must pass it.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

@Keep
@Parcelize
data class PlpNavArgs(
    var searchQuery: CatalogueSearchQuery? = null,
    var pageTitle: String?,
    var initFromSearchScreen: Boolean = false,
    var searchTextEntered: String? = null,
    var productsList: List<Product2> = listOf()
) : Parcelable
