package uk.co.ralvavio.nbrownapp.helpers

/**
 * It has no members; only the holder's marker constructor makes an instance.
 */
class Base64UtilsInternal private constructor() {
    internal constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
