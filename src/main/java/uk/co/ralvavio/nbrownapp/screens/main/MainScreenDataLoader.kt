package uk.co.ralvavio.nbrownapp.screens.main

/** The first data load of a main screen, run by [MainMenuBase] on its first resume with its view ready and shown. */
fun interface MainScreenDataLoader {
    fun load()
}
