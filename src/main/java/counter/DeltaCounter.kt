/*
 * Mutable integer counter that starts at zero unless given one.
 */
package counter

data class DeltaCounter(
    var count: Int = 0
)
