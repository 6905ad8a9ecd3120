/*
 * Orders product variants by price, lowest first. Both arguments are cast to ProductVariant, so
 * any other element type throws ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage;

import java.util.Comparator;

import app.content.model.ProductVariant;

public final class ProductComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {

        ProductVariant a = (ProductVariant) object1;
        ProductVariant b = (ProductVariant) object2;
        // Kotlin's compareValues puts a null price before any non-null one and otherwise uses the
        // prices' natural order.
        return kotlin.comparisons.ComparisonsKt.compareValues(a.getPrice(),b.getPrice());

    }
}
