package uk.co.ralvavio.nbrownapp.screens.plp;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span count is read from the layout manager on every call, so a later change applies on the next
 * layout.
 */
public final class ProductListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProductListAdapter adapter;
    public final GridLayoutManager layoutManager;

    public ProductListSpanSizeLookup(ProductListAdapter productListAdapter, GridLayoutManager gridLayoutManager) {
        this.adapter = productListAdapter;
        this.layoutManager = gridLayoutManager;
    }

    // Items of type 4 take a single column; all others span the whole row.
    @Override
    public final int getSpanSize(int position) {
        // If the span count is 2, two type-4 items share a row, while every other item returns 2 and fills it.
        return this.adapter.getItemViewType(position) == 4 ? 1 : this.layoutManager.getSpanCount();
    }
}
