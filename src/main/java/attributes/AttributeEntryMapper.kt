package attributes

object AttributeEntryMapper : (Map.Entry<CaseInsensitiveKey, Any>) -> MutableMap.MutableEntry<String, Any> {
    override fun invoke(entry: Map.Entry<CaseInsensitiveKey, Any>) =
        MapEntry(entry.key.text, entry.value)
}
