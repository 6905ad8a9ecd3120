/*
 * A function object that trims leading and trailing whitespace from strings.
 */
package app.address.format

object StringTrimmer : (String) -> String {
    override fun invoke(it: String): String = it.trim()
}
