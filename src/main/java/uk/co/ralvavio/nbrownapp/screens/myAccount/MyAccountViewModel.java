package uk.co.ralvavio.nbrownapp.screens.myAccount;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.v1_2;

/**
 * The state object is created once per view model and never reassigned.
 */
public final class MyAccountViewModel extends v1_2 {
    public final n0_2 state = new n0_2();
}
