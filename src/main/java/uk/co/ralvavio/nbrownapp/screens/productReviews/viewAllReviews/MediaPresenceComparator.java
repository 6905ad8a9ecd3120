package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import java.util.Comparator;
import java.util.List;

import app.reviews.model.ReviewItem;

/**
 * Comparator para ordenar avaliações por presença de mídia.
 * Avaliações com mídia vêm antes das sem mídia.
 */
public final class MediaPresenceComparator implements Comparator {
    
    @Override
    public final int compare(Object a, Object b) {
        List mediaB = ((ReviewItem)b).getPhotos();
        // A null list and an empty list both count as no media; b's flag is passed before a's.
        Boolean hasMediaB = (mediaB != null && mediaB.size() > 0);
        List mediaA = ((ReviewItem)a).getPhotos();
        Boolean hasMediaA = (mediaA != null && mediaA.size() > 0);
        return kotlin.comparisons.ComparisonsKt.compareValues(hasMediaB, hasMediaA);
    }
}
