/*
 * Marker interface that adds nothing to the success and error methods it inherits from
 * ResultCallback.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public interface ApiCallback extends ResultCallback {
}
