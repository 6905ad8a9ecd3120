/*
 * Holds a homepage feature read with Gson, where each JSON key matches its property name, and
 * keeps it Serializable.
 */
package app.config

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only version is required; title, imageUrl and description default to null.
 */
data class HomepageFeatureObject(
    @SerializedName("version") val version: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable {
    override fun toString(): String {
        // Absent text fields print as null.
        return "HomepageFeatureObject(version=$version, title=$title, imageUrl=$imageUrl, description=$description)"
    }
}
