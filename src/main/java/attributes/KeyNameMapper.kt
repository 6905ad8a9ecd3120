/*
 * Returns the original, case-preserved text of a CaseInsensitiveKey for the map's key view.
 */
package attributes

object KeyNameMapper : (CaseInsensitiveKey) -> String {
    override fun invoke(key: CaseInsensitiveKey): String = key.text
}
