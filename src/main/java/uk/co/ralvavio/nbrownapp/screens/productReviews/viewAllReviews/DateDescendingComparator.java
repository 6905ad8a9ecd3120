/*
 * Sorts ReviewItem objects newest first by swapping the arguments before compareValues. Null
 * submission dates, which compareValues ranks lowest, therefore end up last.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por data descendente.
 */
public final class DateDescendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable dateA = ((ReviewItem)b).getSubmissionDate();
        Comparable dateB = ((ReviewItem)a).getSubmissionDate();
        return kotlin.comparisons.ComparisonsKt.compareValues(dateA, dateB);
    }
}
