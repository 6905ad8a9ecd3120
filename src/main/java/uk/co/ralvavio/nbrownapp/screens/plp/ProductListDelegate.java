/*
 * Keeps the product list page fragment as a ProductListListener and declares no methods of its
 * own.
 */
package uk.co.ralvavio.nbrownapp.screens.plp;


public final class ProductListDelegate implements ProductListListener {
    public final ProductListPageFragment fragment;

    public ProductListDelegate(ProductListPageFragment productListPageFragment) {
        this.fragment = productListPageFragment;
    }
}
