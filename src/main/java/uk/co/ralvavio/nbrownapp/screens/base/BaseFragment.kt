/*
 * An abstract Fragment subclass that adds no members and cannot be instantiated directly.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
