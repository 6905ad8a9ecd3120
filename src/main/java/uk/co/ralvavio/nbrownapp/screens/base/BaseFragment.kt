package uk.co.ralvavio.nbrownapp.screens.base

/**
 * Abstract with no members, so it serves only as a supertype.
 */
abstract class BaseFragment : androidx.fragment.app.c0_2()
