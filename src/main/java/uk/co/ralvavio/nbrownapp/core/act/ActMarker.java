/*
 * Declares an interface with no methods or constants.
 */
package uk.co.ralvavio.nbrownapp.core.act;

public interface ActMarker {
}
