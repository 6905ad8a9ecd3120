/*
 * ViewModel with no state or behaviour of its own.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex;

import androidx.lifecycle.ViewModel;

public final class ZenriMexViewModel extends ViewModel {
}
