/*
 * Wraps an optional DorranoCompleteObject in a Serializable holder whose equality, hash and text
 * form all come from that single wrapped value.
 */
package app.model.rewards

import java.io.Serializable

class DorranoCompetitionAction(private val complete: DorranoCompleteObject?) : Serializable {

    /**
     * Equality follows DorranoCompleteObject.equals on the wrapped value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorranoCompetitionAction) return false
        if (complete != other.complete) return false
        return true
    }

    /**
     * A null wrapped value hashes to 0, so two actions wrapping null are equal and share a hash.
     */
    override fun hashCode(): Int {
        return complete?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "DorranoCompetitionAction(complete=$complete)"
    }
}
