/*
 * Holds up to three optional image strings, small, medium and large, as a Serializable value
 * compared and hashed over all three.
 */
package app.model.rewards

import java.io.Serializable

/**
 * Only large is public; small and medium are read here only by equals, hashCode and toString.
 */
class ImageObject(private val small: String? = null,
                        private val medium: String? = null,
                        val large: String? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageObject) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        return true
    }

    override fun hashCode(): Int {
        // Null variants add 0, so an image with all three null hashes to 0.
        var result = small?.hashCode() ?: 0
        result = 31 * result + (medium?.hashCode() ?: 0)
        result = 31 * result + (large?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ImageObject(small=$small, medium=$medium, large=$large)"
    }
}
