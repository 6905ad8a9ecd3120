/*
 * A login outcome plus an optional message for the user, which defaults to null.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

data class LoginResultObject(val isLoggedIn:Boolean, val errorMessageForUser:String? = null) {
}
