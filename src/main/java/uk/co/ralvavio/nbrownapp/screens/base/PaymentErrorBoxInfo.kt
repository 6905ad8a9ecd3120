/*
 * Serializable value holding a validity flag and a list of error messages, with equality and
 * hashing over both fields.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import java.io.Serializable

class PaymentErrorBoxInfo(
    val isValid: Boolean,
    val errorMessages: List<String>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentErrorBoxInfo) return false

        if (isValid != other.isValid) return false
        if (errorMessages != other.errorMessages) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, valid with messages ["A"] gives 31 plus the list hash, and invalid gives
        // the list hash alone.
        var result = if (isValid) 1 else 0
        result *= 31
        result += errorMessages.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentErrorBoxInfo(isValid=$isValid, errorMessages=$errorMessages)"
    }
}
