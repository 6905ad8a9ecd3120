/*
 * Empty marker interface that the account base fragment casts its component to.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount;

public interface MyAccountEntryPoint {
}
