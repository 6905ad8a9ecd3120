/*
 * Turns a string-keyed entry into a detached MapEntry keyed by a CaseInsensitiveKey.
 */
package attributes


object StringKeyEntryMapper : (Map.Entry<String, Any>) -> MutableMap.MutableEntry<CaseInsensitiveKey, Any> {
    override fun invoke(entry: Map.Entry<String, Any>) =
        MapEntry(CaseInsensitiveKey(entry.key), entry.value)
}
