package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.Review2;

/**
 * Comparator para ordenar avaliações por classificação ascendente.
 */
public final class RatingAscendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        // Passes a's rating before b's; RatingDescendingComparator passes them the other way
        // round.
        Comparable ratingA = ((Review2)a).getRating();
        Comparable ratingB = ((Review2)b).getRating();
        return kotlin.comparisons.ComparisonsKt.compareValues(ratingA, ratingB);
    }
}
