/*
 * Names a typed attribute. Keys compare by exact class and name only, so the type parameter plays
 * no part: AttributeKey<Int>("a") equals AttributeKey<String>("a"). An empty name throws
 * IllegalStateException.
 */
package attributes

class AttributeKey<V : Any>(val name: String) {
    init {
        check(name.isNotEmpty()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other?.javaClass == AttributeKey::class.java)) return false

        other as AttributeKey<*>
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
