package app.config

import java.io.Serializable

import vf.c_2

/**
 * version has no default, so it must always be supplied.
 */
data class HomepageFeatureObject(
    @c_2("version") val version: Int,
    @c_2("title") val title: String? = null,
    @c_2("imageUrl") val imageUrl: String? = null,
    @c_2("description") val description: String? = null
) : Serializable {
    override fun toString(): String {
        return "HomepageFeatureObject(version=$version, title=$title, imageUrl=$imageUrl, description=$description)"
    }
}
