/*
 * Starts a soft login through the activity's login helper, passing false and null.
 */
package uk.co.ralvavio.nbrownapp.screens.main

fun loginCheck(activity: MainActivity) {
    activity.loginUserHelper.softLogin(activity, false, null)
}
