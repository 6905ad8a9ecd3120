/*
 * Holds an optional completion flag with optional max and current counts, as a Serializable value
 * compared and hashed over all three.
 */
package app.model.rewards

import java.io.Serializable

/**
 * is_completed is the only var and is part of equals and hashCode, so setting it changes both
 * results for this object and for any CompetitionObject holding it.
 */
class DorranoProgress(var is_completed: Boolean? = null,
                     private val max: Int? = null,
                     private val current: Int? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorranoProgress) return false
        if (is_completed != other.is_completed) return false
        if (max != other.max) return false
        if (current != other.current) return false
        return true
    }

    override fun hashCode(): Int {
        // Any null field contributes 0, so a progress with all three fields null hashes to 0.
        var result = is_completed?.hashCode() ?: 0
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DorranoProgress(is_completed=$is_completed, max=$max, current=$current)"
    }
}
