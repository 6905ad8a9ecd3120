/*
 * Adapts a stored case-insensitive entry into a string-keyed entry. Its setValue also writes the
 * new value back into the source entry.
 */
package attributes

object AttributeEntryMapper : (MutableMap.MutableEntry<CaseInsensitiveKey, Any>) -> MutableMap.MutableEntry<String, Any> {
    override fun invoke(entry: MutableMap.MutableEntry<CaseInsensitiveKey, Any>) =
        object : MapEntry<String, Any>(entry.key.text, entry.value) {
            override fun setValue(newValue: Any): Any = super.setValue(newValue).also { entry.setValue(it) }
        }
}
