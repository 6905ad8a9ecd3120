/*
 * Empty type for the loyalty screen's listener, implemented by LoyaltyListenerImpl.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty;

public interface LoyaltyListener {
}
