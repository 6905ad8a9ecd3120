/*
 * Exposes the single ProductsDataHolder instance as a constant on the interface.
 */
package uk.co.ralvavio.nbrownapp.products.data;

public interface ProductsDataConstants {
    public static final ProductsDataHolder holder = ProductsDataHolder.INSTANCE;
}
