package uk.co.ralvavio.nbrownapp.core.addresslookup

/**
 * The private constructor keeps this class from being instantiated outside itself.
 */
class AddressLookupUtils private constructor()

/**
 * Cuts [text] to [maxLength] characters, then trims it, so the result can be shorter than
 * [maxLength].
 */
fun truncateAndTrim(maxLength: Int, text: String): String {
    var result = text
    if (result.length > maxLength) {
        result = result.substring(0, maxLength)
    }
    return result.trim()
}
