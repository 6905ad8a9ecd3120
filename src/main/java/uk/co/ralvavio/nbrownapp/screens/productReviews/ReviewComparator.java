/*
 * Sorts review photo items by sortKey, ascending. Arguments are cast to ReviewPhotoItem, so other
 * types throw ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews;

import java.util.Comparator;

import app.reviews.model.ReviewPhotoItem;

public final class ReviewComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {

        ReviewPhotoItem a = (ReviewPhotoItem) object1;
        ReviewPhotoItem b = (ReviewPhotoItem) object2;
        // Kotlin's compareValues orders a null sortKey before any non-null one.
        return kotlin.comparisons.ComparisonsKt.compareValues(a.sortKey,b.sortKey);

    }
}
