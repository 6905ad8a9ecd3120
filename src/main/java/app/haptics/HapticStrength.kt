/*
 * Haptic strength levels as int constants; STRONG is the only one.
 */
package app.haptics

object HapticStrength {
    const val STRONG = 9
}
