/*
 * Holds one untyped MutableLiveData named state and adds no logic of its own.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MyAccountViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
