/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components;

public interface ComponentMarker {
}
