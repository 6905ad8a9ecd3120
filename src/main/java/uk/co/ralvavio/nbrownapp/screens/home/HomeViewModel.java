/*
 * Holds one observable Boolean flag, isTabSelected, which starts as false.
 */
package uk.co.ralvavio.nbrownapp.screens.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {

    public final MutableLiveData<Boolean> isTabSelected = new MutableLiveData<>(false);
}
