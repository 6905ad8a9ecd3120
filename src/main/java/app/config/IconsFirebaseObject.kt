/*
 * Holds a light and a dark icon string for both the saved and the account entries, read from JSON
 * keys that match the property names.
 */
package app.config

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All four strings are declared non-null, with no defaults.
 */
data class IconsFirebaseObject(
    @SerializedName("savedIconLight") val savedIconLight: String,
    @SerializedName("savedIconDark") val savedIconDark: String,
    @SerializedName("accountIconLight") val accountIconLight: String,
    @SerializedName("accountIconDark") val accountIconDark: String,
) : Serializable{
    /**
     * Prints all four values in declaration order as name=value.
     */
    override fun toString(): String {
        return "IconsFirebaseObject(savedIconLight=$savedIconLight, savedIconDark=$savedIconDark, accountIconLight=$accountIconLight, accountIconDark=$accountIconDark)"
    }
}
