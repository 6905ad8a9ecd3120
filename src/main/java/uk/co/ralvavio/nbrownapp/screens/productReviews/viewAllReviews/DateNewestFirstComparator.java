/*
 * Newest-first order for ReviewItem objects: b's submission date is compared against a's. Later
 * dates come first, and null dates, ranked lowest by compareValues, come last.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por data descendente (mais recente primeiro).
 */
public final class DateNewestFirstComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable dateB = ((ReviewItem)b).getSubmissionDate();
        Comparable dateA = ((ReviewItem)a).getSubmissionDate();
        return kotlin.comparisons.ComparisonsKt.compareValues(dateB, dateA);
    }
}
