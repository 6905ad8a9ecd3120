/*
 * Process-wide static slot holding a RecentSearchesRepository; it stays null until some code
 * assigns it.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;

public final class ProductSearchNavigatorHolder {
    public static RecentSearchesRepository navigator;
    
    public static final ProductSearchNavigatorHolder INSTANCE = new ProductSearchNavigatorHolder();
    
    private ProductSearchNavigatorHolder() {}
}
