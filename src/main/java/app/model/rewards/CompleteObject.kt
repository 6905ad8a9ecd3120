/*
 * Stores an optional method and answer pair as a Serializable value, with equality and hash taken
 * over both strings.
 */
package app.model.rewards

import java.io.Serializable

class DorranoCompleteObject(private val method: String? = null,
                           private val answer: String? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorranoCompleteObject) return false
        if (method != other.method) return false
        if (answer != other.answer) return false
        return true
    }

    override fun hashCode(): Int {
        // A null string contributes 0, so a pair with both values null hashes to 31*0+0 = 0.
        var result = method?.hashCode() ?: 0
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "DorranoCompleteObject(method=$method, answer=$answer)"
    }
}
