package uk.co.ralvavio.nbrownapp.login.data;

import androidx.compose.foundation.text.d3_2;

import kotlinx.coroutines.channels.h_2;

public final class LoginStateHolder {
    /**
     * Static and mutable; stays null until some code assigns it.
     */
    public static LoginStateHolder instance;
    public static final LoginStateHolderCompanion Companion = new LoginStateHolderCompanion(null);

    /**
     * Null until set; active starts false.
     */
    public String token;

    public boolean active;

    // Rendezvous channel for login events, exposed below as a flow
    public final h_2 events = d3_2.h(0, null, 7);

    public final kotlinx.coroutines.flow.e_2 stateFlow =
            new kotlinx.coroutines.flow.e_2(events, false, null, 0, null, 28, null);
}
