/*
 * Describes one search facet that Gson reads from JSON: a name, a type string and the list of
 * refine options that belong to it.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Facet item
 */
data class Facet(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("values")
    val values: List<RefineOption> = emptyList(),

    @SerializedName("type")
    val type: String = ""
) : Serializable {

    /**
     * Two facets are equal only when name, type and values all match; the list comparison uses
     * RefineOption.equals, so selection state counts too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Facet
        if (name != other.name) return false
        if (values != other.values) return false
        if (type != other.type) return false
        return true
    }
}
