package uk.co.ralvavio.nbrownapp.auth.data

/**
 * The only guest state, an object, so callers can compare by reference.
 */
object GuestSessionState : AccountState()
