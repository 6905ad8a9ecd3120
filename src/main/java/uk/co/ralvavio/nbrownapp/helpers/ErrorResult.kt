/*
 * Wraps a Throwable with a code defaulting to 0, an optional value and details.
 */
package uk.co.ralvavio.nbrownapp.helpers

class ErrorResult(
    val error: Throwable,
    val code: Int = 0,
    value: Any? = null,
    val details: String? = null) : ValueHolder(value) {

        val localizedMessage: String? = error.localizedMessage
}
