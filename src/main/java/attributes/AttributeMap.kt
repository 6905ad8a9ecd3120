/*
 * Delegates typed get and set to a map that the subclass supplies on every call. The cast in get
 * is unchecked, so a mismatched stored type fails only where the caller uses it.
 */
package attributes

/**
 * Attribute container backed by a map of entries.
 */
abstract class AttributeMap : AttributeContainer {

    abstract fun getEntries(): MutableMap<AttributeKey<*>, Any?>

    @Suppress("UNCHECKED_CAST")
    final override operator fun <T : Any> get(key: AttributeKey<T>): T? = getEntries()[key] as T?

    final override operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        getEntries()[key] = value
    }
}
