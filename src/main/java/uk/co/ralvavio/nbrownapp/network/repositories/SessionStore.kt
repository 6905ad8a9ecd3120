/*
 * Lazily creates a single shared SessionStore that holds the login helper and the current auth
 * token.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class SessionStore private constructor() {

    /**
     * Captured once, when the store is first built.
     */
    val loginHelper =  LoginHelperHolder.getInstance()
    var authToken : String = ""

    companion object {
        var instance: SessionStore? = null

        fun getSessionStore(): SessionStore {
            if (instance == null) {
                instance = SessionStore()
            }
            return instance!!
        }
    }

}
