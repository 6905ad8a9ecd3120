/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

public interface CreditDataMarker {
}
