/*
 * Sorts ReviewItem objects by positive feedback count, highest first, by comparing b's count with
 * a's. Example: counts 3 and 10 give 10 first. A null count, lowest to compareValues, sorts last.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por utilidade descendente.
 */
public final class HelpfulnessDescendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable helpfulnessA = ((ReviewItem)b).getTotalPositiveFeedbackCount();
        Comparable helpfulnessB = ((ReviewItem)a).getTotalPositiveFeedbackCount();
        return kotlin.comparisons.ComparisonsKt.compareValues(helpfulnessA, helpfulnessB);
    }
}
