/*
 * Takes an activity but keeps no state and adds nothing beyond an empty named companion.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.app.Activity

class PlpLauncher(activity: Activity) {

    companion object PlpCompanion
}
