/*
 * Holds a version as its integer parts. The first three are exposed as major, minor and patch,
 * with -1 for any missing part, and the remaining parts as rest. Versions are compared part by
 * part.
 */
package metadata

abstract class BinaryVersion
@JvmOverloads
constructor(vararg numbers: Int) {
    protected val components: IntArray = numbers

    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1

    val rest: List<Int> =
        if (numbers.size > 3) {
            // The 1024-part cap is checked only when there are more than three parts.
            require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. " +
                    "Provided length ${numbers.size}." }
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        // Compares major, then minor, then patch. For example, 1.4.2 is at least 1.4.0 but not at
        // least 1.5.0.
        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean =
        other != null &&
        javaClass == other.javaClass &&
        major == (other as BinaryVersion).major &&
        minor == other.minor &&
        patch == other.patch &&
        rest == other.rest

    final override fun hashCode(): Int {
        var h = major
        h += 31 * h + minor
        h += 31 * h + patch
        h += 31 * h + rest.hashCode()
        return h
    }

    final override fun toString(): String =
        components.takeWhile { it != -1 }.takeIf(List<Int>::isNotEmpty)?.joinToString(".") ?: "unknown"
}
