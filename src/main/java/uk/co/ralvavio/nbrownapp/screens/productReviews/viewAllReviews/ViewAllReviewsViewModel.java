package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

/**
 * ViewModel para a tela de todas as avaliações.
 */
public final class ViewAllReviewsViewModel extends ViewModel {
    
    /**
     * All three state holders start without an initial value.
     */
    public final n0_2 reviewsState = new n0_2();
    public final n0_2 sortState = new n0_2();
    public final n0_2 filterState = new n0_2();
}
