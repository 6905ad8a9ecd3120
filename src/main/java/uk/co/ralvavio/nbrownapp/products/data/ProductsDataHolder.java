/*
 * An empty singleton whose private constructor makes INSTANCE the only object.
 */
package uk.co.ralvavio.nbrownapp.products.data;

public final class ProductsDataHolder {
    public static final ProductsDataHolder INSTANCE = new ProductsDataHolder();

    private ProductsDataHolder() {
    }
}
