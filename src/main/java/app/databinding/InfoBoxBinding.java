/*
 * Data binding for a ConstraintLayout with one text view whose text follows a title string.
 * setTitle stores the value in the superclass field title, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the bits and
 * writes the title into titleText. Every access to the flags goes through a block synchronized on
 * this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the info box view
 */
public final class InfoBoxBinding extends TitleBinding {

    public long mDirtyFlags = -1L;

    public InfoBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: slot 0 is cast to the root ConstraintLayout and slot 1 to the
        // title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private InfoBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared in one locked step. A setTitle that runs during this
        // pass then sets a fresh bit and triggers another pass, so its value is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = title;

        // setTitle sets 0x1, invalidateAll() 0x2. Masking with 0x3 writes the title when either is
        // pending, for example 0x2 after construction and 0x3 after a later setTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
