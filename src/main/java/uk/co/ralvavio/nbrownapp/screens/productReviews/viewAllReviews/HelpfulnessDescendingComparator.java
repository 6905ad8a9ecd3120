package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.Review2;

/**
 * Comparator para ordenar avaliações por utilidade descendente.
 */
public final class HelpfulnessDescendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        // Reads b's count before a's, the reverse order of the ascending rating and date
        // comparators.
        Comparable helpfulnessA = ((Review2)b).getHelpfulCount();
        Comparable helpfulnessB = ((Review2)a).getHelpfulCount();
        return kotlin.comparisons.ComparisonsKt.compareValues(helpfulnessA, helpfulnessB);
    }
}
