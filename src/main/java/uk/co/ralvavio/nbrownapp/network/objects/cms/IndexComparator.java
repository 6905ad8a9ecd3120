/*
 * Sorts products into the order of a given list of product numbers by comparing each product's
 * indexOf position.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import java.util.Comparator;
import java.util.List;

import app.content.model.ProductDetailsObject;

// Orders products by the position of their product number in the given list
public final class IndexComparator implements Comparator<ProductDetailsObject> {
    public final List order;

    public IndexComparator(List list) {
        this.order = list;
    }

    @Override
    public final int compare(ProductDetailsObject productDetailsObject, ProductDetailsObject productDetailsObject2) {
        // A product number missing from order gets -1, so unlisted products sort first: order [B,
        // A] sorts X, B, A. Each compare scans the list linearly.
        return kotlin.comparisons.ComparisonsKt
                .compareValues(this.order.indexOf(productDetailsObject.getProductNumber()), this.order.indexOf(productDetailsObject2.getProductNumber()));
    }
}
