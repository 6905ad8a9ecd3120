package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.Review2;

/**
 * Comparator para ordenar avaliações por data ascendente.
 */
public final class DateAscendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        // Passes a's date before b's; the descending date comparators swap that order.
        Comparable dateA = ((Review2)a).getSubmissionDate();
        Comparable dateB = ((Review2)b).getSubmissionDate();
        return kotlin.comparisons.ComparisonsKt.compareValues(dateA, dateB);
    }
}
