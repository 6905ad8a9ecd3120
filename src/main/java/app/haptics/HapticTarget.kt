/*
 * Something that plays haptic feedback at a given int strength level.
 */
package app.haptics

interface HapticTarget {
    fun performHaptic(hapticStrength: Int)
}
