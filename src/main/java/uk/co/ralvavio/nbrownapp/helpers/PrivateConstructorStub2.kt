package uk.co.ralvavio.nbrownapp.helpers

/**
 * Only the holder's marker constructor makes an instance, and the class has no members.
 */
class PrivateConstructorStub2 private constructor() {
    internal constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
