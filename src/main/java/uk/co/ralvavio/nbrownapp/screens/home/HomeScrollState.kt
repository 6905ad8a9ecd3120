package uk.co.ralvavio.nbrownapp.screens.home

/**
 * Whether the home screen is scrolled away from its top; MainActivity sends false to scroll it back.
 */
data class HomeScrollState(val isScrolled: Boolean)
