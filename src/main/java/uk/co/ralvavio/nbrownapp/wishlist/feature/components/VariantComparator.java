/*
 * Orders SkuOption values by getSize using compareValues, which places null before any non-null
 * size.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components;

import java.util.Comparator;

public final class VariantComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SkuOption) first).getSize(), ((SkuOption) second).getSize());
    }
}
