/*
 * Lazily creates a single LoginHelper and keeps it in LoginHelper.dataStore. The loginHelper
 * property goes through getInstance on every read.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

object LoginHelperHolder {
    val loginHelper: LoginHelper get() = getInstance()

    // Method to provide/get the singleton instance
    fun getInstance():LoginHelper
    {
        if(LoginHelper.dataStore == null)
        {
            LoginHelper.dataStore = LoginHelper()
        }

        return LoginHelper.dataStore!!
    }
}
