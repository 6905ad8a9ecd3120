package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

import java.util.ArrayList;

import app.metrics.ProductDetailsAdapter;
import app.reviews.model.DisplayReviewObject;
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewListItem;

/**
 * Store holding the runtime state of the bottom sheet.
 *
 * @property moreReviews         Mutable list of review rows for the bottom sheet.
 * @property reviewSummary       Review object, created with all defaults.
 * @property detailsAdapter      Product details adapter instance.
 */
public final class BottomSheetStore {
    /**
     * Final reference, so the list is mutated in place rather than swapped.
     */
    public final ArrayList<ReviewListItem> moreReviews = new ArrayList<>();
    /**
     * Not final, so callers may replace the whole review object; it starts with every field
     * null.
     */
    public DisplayReviewObject reviewSummary = new DisplayReviewObject();
    /**
     * Final, so each store keeps one adapter for its lifetime.
     */
    public final ProductDetailsAdapter detailsAdapter = new ProductDetailsAdapter();
}
