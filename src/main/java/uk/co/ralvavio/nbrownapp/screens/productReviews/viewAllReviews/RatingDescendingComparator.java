package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.Review2;

/**
 * Comparator para ordenar avaliações por classificação descendente.
 */
public final class RatingDescendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        // Reads b before a, the reverse of RatingAscendingComparator.
        Comparable ratingA = ((Review2)b).getRating();
        Comparable ratingB = ((Review2)a).getRating();
        return kotlin.comparisons.ComparisonsKt.compareValues(ratingA, ratingB);
    }
}
