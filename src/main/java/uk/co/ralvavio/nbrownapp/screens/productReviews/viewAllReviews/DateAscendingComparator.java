/*
 * Orders ReviewItem objects by submission date, oldest first. Kotlin's compareValues places a null
 * date before every non-null one. Both arguments must be ReviewItem instances.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por data ascendente.
 */
public final class DateAscendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable dateA = ((ReviewItem)a).getSubmissionDate();
        Comparable dateB = ((ReviewItem)b).getSubmissionDate();
        return kotlin.comparisons.ComparisonsKt.compareValues(dateA, dateB);
    }
}
