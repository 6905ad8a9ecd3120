/*
 * Binds the reviews bottom sheet's views but no data. mapBindings collects the root and nine
 * id-mapped views into ten slots. The private constructor casts those slots, or wraps included
 * sections in their own bindings, and hands them all to the superclass. There are no variables or
 * observed fields, so the dirty flags only record that the first rebind is still pending, and
 * executeBindings just clears them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CustomerImagesBinding;
import app.databinding.LayoutReviewRatingsWithBarsBinding;
import app.databinding.ProductPageBinding;
import app.databinding.ZaldenexBottomSheetBinding;
import uk.co.ralvavio.nbrownapp.R;

/**
 * Data binding for new_reviews_bottom_sheet: the product page's reviews sheet (title header, customer
 * images, the most helpful or top reviews, the button to all reviews, and the ratings summary with its
 * star bars). Slot 0 is the tagged root.
 */
public final class NewReviewsBottomSheetBinding extends ProductPageBinding {

    /**
     * Gives each view id its slot in the array mapBindings returns. Slots 1 to 9 are used here, so
     * the array needs the 10 entries the public constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.bottom_section, 2);
        sViewsWithIds.put(R.id.header_section, 3);
        sViewsWithIds.put(R.id.filter_layout, 4);
        sViewsWithIds.put(R.id.related_list, 5);
        sViewsWithIds.put(R.id.items_list, 6);
        sViewsWithIds.put(R.id.scroll_container, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.footer_section, 9);
    }

    private long mDirtyFlags = -1L;

    public NewReviewsBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NewReviewsBottomSheetBinding(DataBindingComponent c, View root, Object[] b) {
        // The superclass takes the slots in its own parameter order, not the table's. For example,
        // slot 9 (footer_section) is bound as the ratings-with-bars layout, slot 3
        // (header_section) as the ZaldenexBottomSheetBinding, and slot 2 (bottom_section) as the
        // customer images binding.
        super(c, root, 0, (AppCompatButton) b[1], (ConstraintLayout) b[0], new CustomerImagesBinding(c, (View) b[2]),
                LayoutReviewRatingsWithBarsBinding.bind((View) b[9]), ZaldenexBottomSheetBinding.bind((View) b[3]), (LinearLayoutCompat) b[4], (RecyclerView) b[5],
                (RecyclerView) b[6], (NestedScrollView) b[7], (TextView) b[8]);
        rootLayout.setTag(null);
        // Only the layout tag is cleared. The dataBinding tag set here is what lets this binding
        // be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. The field starts at -1, and the
            // constructor's call sets it to 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only clears the flag, and hasPendingBindings stays false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
