/*
 * Declares a class whose private constructor blocks creating instances elsewhere.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

class ViewModelUtils private constructor()
