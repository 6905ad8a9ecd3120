/*
 * Builds a table at class load with one slot per SearchType constant: CATEGORY gets 1, LIST 2 and
 * UNKNOWN 3, and any other slot stays 0.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets;

import uk.co.ralvavio.nbrownapp.products.data.search.SearchType;

public abstract class SearchTypeMapping {
    // Maps SearchType ordinals to switch case labels.
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$products$data$search$SearchType;

    static {
        int[] ordinals = new int[SearchType.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // and does not stop class initialisation. If LIST were absent, for example, CATEGORY would
        // still map to 1.
        try {
            ordinals[SearchType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchType.LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$products$data$search$SearchType = ordinals;
    }
}
