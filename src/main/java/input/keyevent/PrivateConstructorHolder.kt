/*
 * Declares a class with only a private constructor and no members.
 */
package input.keyevent

class PrivateConstructorHolder private constructor()
