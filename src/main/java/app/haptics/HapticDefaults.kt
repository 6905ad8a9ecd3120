/*
 * Declares a class whose only constructor is private, so no instance can be created outside it.
 */
package app.haptics

class HapticDefaults private constructor()
