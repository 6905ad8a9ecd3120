package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

import java.util.ArrayList;

import app.metrics.ProductDetailsAdapter;
import app.reviews.model.DisplayReviewObject;

/**
 * Store holding the runtime state of the bottom sheet.
 *
 * @property items               Mutable list of items for the bottom sheet.
 * @property params              Review object, created with all defaults.
 * @property viewState           Product details adapter instance.
 */
public final class BottomSheetStore {
    /**
     * Final reference, so the list is mutated in place rather than swapped.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Not final, so callers may replace the whole review object; it starts with every field
     * null.
     */
    public DisplayReviewObject params = new DisplayReviewObject();
    /**
     * Final, so each store keeps one adapter for its lifetime.
     */
    public final ProductDetailsAdapter viewState = new ProductDetailsAdapter();
}
