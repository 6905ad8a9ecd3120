/*
 * Orders ReviewItem objects by rating, lowest first, through Kotlin's compareValues. A null rating
 * counts as lower than any other and sorts first.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por classificação ascendente.
 */
public final class RatingAscendingComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        Comparable ratingA = ((ReviewItem)a).getRating();
        Comparable ratingB = ((ReviewItem)b).getRating();
        return kotlin.comparisons.ComparisonsKt.compareValues(ratingA, ratingB);
    }
}
