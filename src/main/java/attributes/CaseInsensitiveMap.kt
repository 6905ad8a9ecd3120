/*
 * Implements a mutable string-keyed map whose lookups ignore case by wrapping every key in a
 * CaseInsensitiveKey inside an insertion-ordered LinkedHashMap. Each query, put and remove builds
 * a fresh wrapper. The keys and entries views are MappedSet adapters that translate between
 * wrapped and plain forms in both directions, while values is the store's own collection. Equality
 * holds only against another CaseInsensitiveMap with an equal store.
 */
package attributes


/**
 * Not thread-safe! Only use for non-shared or read-only state.
 */
class CaseInsensitiveMap : MutableMap<String, Any> {

    private val store = linkedMapOf<CaseInsensitiveKey, Any>()

    override val size: Int get() = store.size

    override fun isEmpty(): Boolean = store.isEmpty()

    override fun containsKey(key: String): Boolean = store.containsKey(CaseInsensitiveKey(key))

    override fun containsValue(value: Any): Boolean = store.containsValue(value)

    override fun get(key: String): Any? = store[CaseInsensitiveKey(key)]

    /**
     * Putting "Accept" and then "ACCEPT" replaces the value and returns the previous one, but the
     * first key object is kept, so keys still reports "Accept".
     */
    override fun put(key: String, value: Any): Any? = store.put(CaseInsensitiveKey(key), value)

    override fun putAll(from: Map<out String, Any>) {
        from.forEach { (k, v) -> store[CaseInsensitiveKey(k)] = v }
    }

    override fun remove(key: String): Any? = store.remove(CaseInsensitiveKey(key))

    override fun clear() = store.clear()

    override val keys: MutableSet<String>
        get() = MappedSet(store.keys, KeyNameMapper, NameToKeyMapper)

    override val values: MutableCollection<Any> get() = store.values

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = MappedSet(store.entries, AttributeEntryMapper, StringKeyEntryMapper)

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CaseInsensitiveMap) return false
        return other.store == store
    }

    override fun hashCode(): Int {
        return store.hashCode()
    }
}
