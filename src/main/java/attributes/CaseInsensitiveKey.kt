/*
 * Wraps a string so that equality ignores case while the original text is kept for display. Hash
 * and equality agree because "ID" and "id" both hash as "id".
 */
package attributes


class CaseInsensitiveKey(val text: String) {

    // Hash of the lower-cased text, computed once
    private val lowerHash = text.lowercase().hashCode()

    override fun equals(other: Any?): Boolean {
        val otherText = (other as? CaseInsensitiveKey)?.text
        return otherText != null && otherText.equals(text, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return lowerHash
    }

    override fun toString(): String {
        return text
    }
}
