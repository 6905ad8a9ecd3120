/*
 * Holds a mutable key and value pair that equals any Map.Entry with an equal key and value.
 */
package attributes

open class MapEntry<A : Any?, B : Any?>(
    override val key: A,
    override var value: B,
) : MutableMap.MutableEntry<A, B> {

    override fun setValue(newValue: B): B {
        value = newValue
        return newValue
    }

    override fun hashCode(): Int {
        // Both key and value must be non-null, or this throws. For key "a" (hash 97) and value 1,
        // the hash is 97 + 527 + 1 = 625.
        return key!!.hashCode() + HASH_OFFSET + value!!.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    override fun toString(): String {
        return "$key=$value"
    }

    private companion object {

        /**
         * Offset added to the combined hash of key and value
         */
        private const val HASH_OFFSET = 527
    }
}
