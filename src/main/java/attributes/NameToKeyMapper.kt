/*
 * Wraps a plain string in a CaseInsensitiveKey, the reverse of KeyNameMapper in the key view.
 */
package attributes


object NameToKeyMapper : (String) -> CaseInsensitiveKey {
    override fun invoke(name: String): CaseInsensitiveKey = CaseInsensitiveKey(name)
}
