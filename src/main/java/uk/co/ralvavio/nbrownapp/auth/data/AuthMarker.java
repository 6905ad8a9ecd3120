/*
 * Declares an interface with no methods or constants.
 */
package uk.co.ralvavio.nbrownapp.auth.data;

public interface AuthMarker {
}
