/*
 * Models one sort choice for search results, with its label, url and whether it is currently
 * selected.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SortOption(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("selected")
    val selected: Boolean = false
) : Serializable
