package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Listener to spinner selection
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Host view holder
     */
    public final BagWishlistItemViewHolder host;

    /**
     * Target product
     */
    public final BagWishlistPageObject target;

    /**
     * Index selected initially
     */
    public final int initialIndex;

    /**
     * Quantity options
     */
    public final List<Integer> options;

    /**
     * Init
     *
     * @param initialIndex Index selected initially
     * @param viewHolder   Target view
     * @param bagItem      The bag item
     * @param qtyOptions   Quantity options
     */
    public SpinnerSelectionListener(int initialIndex,
                                    BagWishlistItemViewHolder viewHolder,
                                    BagWishlistPageObject bagItem,
                                    List<Integer> qtyOptions) {
        this.initialIndex = initialIndex;
        this.host = viewHolder;
        this.target = bagItem;
        this.options = qtyOptions;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Android reports the starting selection too; skipping initialIndex keeps that from
        // counting as a change. With initialIndex 1 and options [1, 2, 3], position 2 reports 3,
        // while returning to position 1 reports nothing.
        if (position != initialIndex) {
            // Position must be a valid index into options, so options must match the spinner rows.
            host.onQuantityChange.invoke(target, options.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Stub
    }
}
