/*
 * Listener that only keeps a reference to its LoyaltyFragment and declares no callbacks.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty;

public final class LoyaltyListenerImpl implements LoyaltyListener {
    public final LoyaltyFragment fragment;

    public LoyaltyListenerImpl(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }
}
