/*
 * Empty marker interface with no members.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public interface Loadable {
}
