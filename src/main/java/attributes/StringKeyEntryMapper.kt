package attributes

import kotlinx.coroutines.n0_2

object StringKeyEntryMapper : (Map.Entry<String, Any>) -> MutableMap.MutableEntry<CaseInsensitiveKey, Any> {
    override fun invoke(entry: Map.Entry<String, Any>) =
        MapEntry(n0_2.K(entry.key), entry.value)
}
