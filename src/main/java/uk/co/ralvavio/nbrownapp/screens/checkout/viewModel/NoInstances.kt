/*
 * Class with a private constructor only, so nothing outside can create it.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

internal class NoInstances private constructor()
