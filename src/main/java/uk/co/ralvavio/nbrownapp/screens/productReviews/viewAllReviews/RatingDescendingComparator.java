/*
 * Highest rating first: the arguments are swapped before compareValues. Ratings 5 and 2 give 5
 * first, and a null rating sorts last.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por classificação descendente.
 */
public final class RatingDescendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable ratingA = ((ReviewItem)b).getRating();
        Comparable ratingB = ((ReviewItem)a).getRating();
        return kotlin.comparisons.ComparisonsKt.compareValues(ratingA, ratingB);
    }
}
