/*
 * Typed key-value store: set takes non-null values, get may return null.
 */
package attributes

interface AttributeContainer {
    operator fun <T : Any> get(key: AttributeKey<T>): T?

    operator fun <T : Any> set(key: AttributeKey<T>, value: T)
}
