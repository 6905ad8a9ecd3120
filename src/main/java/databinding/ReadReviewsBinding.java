/*
 * Binds the read-reviews summary layout. It maps the layout's 11 tagged views once and wraps three
 * groups of them in nested row bindings, which go to the base class. The outer binding keeps one
 * dirty flag under its own lock: invalidateAll sets it and asks for a rebind, and executeBindings
 * only clears it. The three row bindings report no pending work and accept no variables, so every
 * view value is set by code outside these classes.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.OverallReviewRatingBinding;
import app.databinding.ReadReviewsBarsBinding;
import app.databinding.ReadReviewsFitBinding;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView;

/**
 * Data binding for item_read_reviews, built by DataBinderMapperImpl: the product page's read-reviews summary. Slot 0
 * is the root; the fit row (1) with its bar (2), the fit divider (3), the overall row (4) with its value (5) and stars
 * (6), the recommended share (7) and the quality/value row (8) with its two bars (9, 10) are tagged binding_N. No
 * variables are bound: the page's observer fills the views.
 */
public final class ReadReviewsBinding extends app.databinding.ReadReviewsBinding {
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ReadReviewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the tagged views into an array of 11 slots; no
        // include or view-id tables are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ReadReviewsBinding(DataBindingComponent c, View root, Object[] b) {
        // Slots 1–2, 4–6 and 8–10 each become a row binding, while slots 3 and 7 go to the base
        // class as plain views; the 0 is the count of observed local fields.
        super(c, root, 0, new FitRow(c, (View) b[1], (PercentBarRatingView) b[2]), (View) b[3],
                new OverallRow(c, (View) b[4], (TextView) b[5], (PercentBlackStarRatingViewNoStarSpacing) b[6]),
                (TextView) b[7], new BarsRow(c, (View) b[8], (PercentBarRatingView) b[9], (PercentBarRatingView) b[10]));
        // Clears the tag of each mapped view, root included, once mapping has read them.
        for (Object view : b) {
            ((View) view).setTag(null);
        }
        // Tags root with this binding, so a binding lookup from the root view returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit ever set; executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run after the latest invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to apply, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }

    /** The fit row: its bar shows the fit rating. */
    static final class FitRow extends ReadReviewsFitBinding {
        FitRow(DataBindingComponent c, View root, PercentBarRatingView ratingBar) {
            super(c, root, 0, ratingBar);
        }

        /**
         * Nothing to invalidate: the row holds only its bar.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, so the row never asks for a rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }
    }

    /** The overall row: the average rating as a number and as stars. */
    static final class OverallRow extends OverallReviewRatingBinding {
        OverallRow(DataBindingComponent c, View root, TextView ratingValue, PercentBlackStarRatingViewNoStarSpacing ratingStars) {
            super(c, root, 0, ratingValue, ratingStars);
        }

        /**
         * Same as the fit row: no state, so nothing to invalidate.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }
    }

    /** The quality and value row: one bar each. */
    static final class BarsRow extends ReadReviewsBarsBinding {
        BarsRow(DataBindingComponent c, View root, PercentBarRatingView qualityRating, PercentBarRatingView valueRating) {
            super(c, root, 0, qualityRating, valueRating);
        }

        /**
         * Same as the other rows: the two bars carry no bound state.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }
    }
}
