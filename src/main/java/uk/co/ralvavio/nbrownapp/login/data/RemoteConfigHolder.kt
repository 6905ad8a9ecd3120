/*
 * Lazily creates the single LoginStateHolder kept in LoginStateHolder.instance and returns it on
 * every call.
 */
package uk.co.ralvavio.nbrownapp.login.data

object RemoteConfigHolder {

    fun getInstance(): LoginStateHolder {
        if (LoginStateHolder.instance == null) {
            LoginStateHolder.instance = LoginStateHolder()
        }

        return LoginStateHolder.instance!!
    }
}
