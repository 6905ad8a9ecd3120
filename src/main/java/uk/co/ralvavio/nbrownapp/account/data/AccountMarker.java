/*
 * Declares an interface with no methods or constants.
 */
package uk.co.ralvavio.nbrownapp.account.data;

public interface AccountMarker {
}
