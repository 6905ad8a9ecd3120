/*
 * Suspends while passing each app state value to a StringEventCollector built for this activity.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.MainApplication

class AppStateCollector(private val activity: MainActivity) {
  
  suspend fun collect() {
    MainApplication.appState.collect(StringEventCollector(activity))
  }
}
