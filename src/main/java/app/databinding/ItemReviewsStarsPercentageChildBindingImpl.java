/*
 * Binds one rating text value to tvRatingLabel in a star rating row. setRatingText stores the
 * string and sets bit 0, and invalidateAll sets bit 1. executeBindings writes the text when either
 * bit is pending, and it attaches the text change listener only on a full rebind. No LiveData is
 * observed, so onFieldChange has nothing to handle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.adapters.BindingAdapters;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.StarRatingSeekBar;

public final class ItemReviewsStarsPercentageChildBindingImpl extends StarRatingBinding {

    /**
     * One listener instance for each binding, created with this binding and attached to
     * tvRatingLabel in executeBindings.
     */
    public final RatingLabelTextListener tvRatingLabelandroidTextAttrChanged = new RatingLabelTextListener(this);

    // Bit 0: rating text, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.cl_root, 2);
        sViewsWithIds.put(ResourceIds.cl_star_rating, 3);
        sViewsWithIds.put(ResourceIds.pb_review_fit, 4);
        sViewsWithIds.put(ResourceIds.tv_number_of_reviews, 5);
    }

    public ItemReviewsStarsPercentageChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemReviewsStarsPercentageChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange(), which handles no local field ids.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (StarRatingSeekBar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout's binding marker tag on the label, as the line above does for the
        // root.
        this.tvRatingLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this is true even before the constructor's
            // invalidateAll runs; after a pass empties the flags, it stays false until a setter or
            // invalidateAll sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRatingText(java.lang.String RatingText) {
        this.ratingText = RatingText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratingText = this.ratingText;

        // Mask 0x3 covers bits 0 and 1: a new rating text alone, dirtyFlags 0x1, rewrites the
        // label but skips the listener step below, whose mask 0x2 misses bit 0.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tvRatingLabel, ratingText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The watcher is set only on a full rebind, which the constructor triggers, so it is
            // not attached again on each setRatingText.
            BindingAdapters.setTextWatcher(this.tvRatingLabel, null, tvRatingLabelandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
