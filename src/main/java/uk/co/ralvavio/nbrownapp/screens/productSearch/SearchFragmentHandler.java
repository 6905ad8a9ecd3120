/*
 * Forwards search box events to ProductSearchFragment. Submitting runs a search, and each text
 * change notifies the fragment. Both methods return true to report the event as handled.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;

import androidx.appcompat.widget.SearchView;

/**
 * Query text listener of the product search box.
 */
public final class SearchFragmentHandler implements SearchView.OnQueryTextListener {
    public final ProductSearchFragment fragment;

    public SearchFragmentHandler(ProductSearchFragment productSearchFragment) {
        this.fragment = productSearchFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is passed as both arguments.
        fragment.performSearch(query, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.onQueryChanged(newText);
        return true;
    }
}
