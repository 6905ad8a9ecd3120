/*
 * Models one refine option within a facet, with a label, result count, url and a mutable selected
 * flag.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Search refine item
 */
data class RefineOption(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("url")
    val url: String = "",

    @SerializedName("selected")
    var selected: Boolean = false
) : Serializable {

    /**
     * Changes the object in place, which alters its equality and its generated hashCode, so a
     * hashed collection holding it can lose track of it.
     */
    fun select() {
        selected = true
    }

    /**
     * All four properties, including the mutable selected flag, must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RefineOption
        if (name != other.name) return false
        if (count != other.count) return false
        if (url != other.url) return false
        return selected == other.selected
    }
}
