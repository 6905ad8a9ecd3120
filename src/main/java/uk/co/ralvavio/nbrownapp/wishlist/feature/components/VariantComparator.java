package uk.co.ralvavio.nbrownapp.wishlist.feature.components;

import java.util.Comparator;

/**
 * Orders SkuOption values by their size field; any other element type fails the cast.
 */
public final class VariantComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return comparisons.ComparisonUtils.compare(((SkuOption) first).size, ((SkuOption) second).size);
    }
}
