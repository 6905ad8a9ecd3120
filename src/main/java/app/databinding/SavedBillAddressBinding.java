/*
 * Binds a saved billing address row to a text value held by TextButtonBinding. setText stores the
 * string, sets dirty bit 1 and requests a rebind. executeBindings then writes the stored text into
 * titleView. A view shows a new value only after that rebind, and invalidateAll forces one with
 * bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.ralvavio.nbrownapp.R;

public final class SavedBillAddressBinding extends TextButtonBinding {

    /**
     * Slots 2 to 4 receive the title, edit button and separator by id. Slot 0 is the root, and
     * slot 1, passed on as a text view, is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_saved_bill_address_title, 2);
        sViewsWithIds.put(R.id.btn_saved_bill_address_edit, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }

    public SavedBillAddressBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the array length: the root plus four views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private SavedBillAddressBinding(DataBindingComponent bindingComponent, View view, Object[] objectArrays) {
        super(bindingComponent, view, 0, (AppCompatImageButton) objectArrays[0x3],
                (View) objectArrays[0x4], (AppCompatTextView) objectArrays[0x1], (AppCompatTextView) objectArrays[0x2]);
        // -1 marks everything dirty until invalidateAll sets the single full-rebind value 2.
        mDirtyFlags = -1L;
        ((ConstraintLayout) objectArrays[0]).setTag(null);
        titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long isBackButtonVisible;
        String textValue;
        synchronized ((Object) this) {
            // The flags are copied and reset under the lock, so a setText arriving during this
            // pass sets a fresh bit for the next pass instead of being lost.
            isBackButtonVisible = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        textValue = text;
        // 0x3 covers bit 1 (text set) and bit 2 (full rebind), so either one writes the text. For
        // example, after setText the flags are 1, and 1 & 3 is non-zero.
        if ((isBackButtonVisible & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            return mDirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            // Only the full-rebind value 2 is set, and the 0x3 mask in executeBindings still
            // catches it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object observable, int changedId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized ((Object) this) {
            mDirtyFlags |= 1L;
        }
        // Observers of this binding hear about the property change before the rebind is scheduled.
        notifyPropertyChanged(12);
        requestRebind();
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the text can only be changed through setText.
        return false;
    }
}
