package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

/**
 * Empty; injectFragment casts the generated component to this type, then to FragmentComponentImpl.
 */
public interface ViewAllReviewsEntryPoint {
}
