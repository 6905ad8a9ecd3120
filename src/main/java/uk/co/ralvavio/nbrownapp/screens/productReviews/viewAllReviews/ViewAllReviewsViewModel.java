/*
 * Holds three untyped LiveData slots for the all-reviews screen's reviews, sort and filter state.
 * Each starts with no value until a caller sets it.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel para a tela de todas as avaliações.
 */
public final class ViewAllReviewsViewModel extends ViewModel {
    
    public final MutableLiveData reviewsState = new MutableLiveData();
    public final MutableLiveData sortState = new MutableLiveData();
    public final MutableLiveData filterState = new MutableLiveData();
}
