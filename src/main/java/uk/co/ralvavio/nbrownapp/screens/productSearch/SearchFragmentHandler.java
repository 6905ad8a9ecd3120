package uk.co.ralvavio.nbrownapp.screens.productSearch;

import androidx.appcompat.widget.b4_2;

/**
 * Handler para o fragmento de busca de produtos.
 */
public final class SearchFragmentHandler implements b4_2 {
    /**
     * Keeps the fragment it was built with; never reassigned.
     */
    public final ProductSearchFragment fragment;

    public SearchFragmentHandler(ProductSearchFragment productSearchFragment) {
        this.fragment = productSearchFragment;
    }
}
