/*
 * Sorts ProductDetailsObject values by each product number's position in a reference list. A
 * product number that is not in the list gets index -1 from indexOf, so it sorts ahead of every
 * listed product.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer;

import app.content.model.ProductDetailsObject;

import java.util.Comparator;
import java.util.List;

/** Orders products by where their product number appears in the given list. */
public final class IndexComparator implements Comparator {
    public final List order;

    public IndexComparator(List list) {
        order = list;
    }

    @Override
    public final int compare(Object o, Object o2) {
        ProductDetailsObject first = (ProductDetailsObject) o;
        List list = order;
        Integer firstIndex = list != null ? Integer.valueOf(list.indexOf(first.getProductNumber())) : null;
        ProductDetailsObject second = (ProductDetailsObject) o2;
        // compareValues treats two null indices as equal, so when order is null every pair
        // compares as 0 and the sort keeps the input order.
        return kotlin.comparisons.ComparisonsKt.compareValues(firstIndex, list != null ? Integer.valueOf(list.indexOf(second.getProductNumber())) : null);
    }
}
