package app.config

import java.io.Serializable

import vf.c_2

/**
 * None of the four icons has a default or accepts null, so all must be supplied.
 */
data class IconsFirebaseObject(
    @c_2("savedIconLight") val savedIconLight: String,
    @c_2("savedIconDark") val savedIconDark: String,
    @c_2("accountIconLight") val accountIconLight: String,
    @c_2("accountIconDark") val accountIconDark: String,
) : Serializable{
    override fun toString(): String {
        return "IconsFirebaseObject(savedIconLight=$savedIconLight, savedIconDark=$savedIconDark, accountIconLight=$accountIconLight, accountIconDark=$accountIconDark)"
    }
}
