/*
 * Declares no members, so implementing it adds no behaviour or contract.
 */
package uk.co.ralvavio.nbrownapp.products.data;

public interface ProductsDataMarker {
}
