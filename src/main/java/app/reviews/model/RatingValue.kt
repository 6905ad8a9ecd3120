/*
 * Holds a rating with its count, the element type of DisplayReviewObject's distibution list, as a
 * Serializable value whose equality and hashing cover both fields. Null fields equal only null and
 * hash to 0.
 */
package app.reviews.model

import java.io.Serializable

class RatingValue(
    var count: Int? = null,
    var rating: Int? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingValue) return false

        if (count != other.count) return false
        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count?.hashCode() ?: 0
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingValue(count=$count, rating=$rating)"
    }

}
