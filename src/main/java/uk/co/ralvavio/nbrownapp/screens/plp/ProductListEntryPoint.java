/*
 * Empty interface; the product list base fragment casts its component to it.
 */
package uk.co.ralvavio.nbrownapp.screens.plp;

public interface ProductListEntryPoint {
}
