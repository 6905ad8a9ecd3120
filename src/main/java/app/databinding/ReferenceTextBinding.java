/*
 * Binds a container with one text view to a message string. setMessage stores it and marks bit 1,
 * and executeBindings copies it into the title text through BindingAdapters. No live data or
 * observables are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

/**
 * Bit 1 is set by setMessage, bit 2 by invalidateAll(). executeBindings() applies the text on either.
 */
public final class ReferenceTextBinding extends TextInputBindingBase {
    public long dirtyFlags;

    public ReferenceTextBinding(DataBindingComponent component, @NonNull View view) {
        // Two slots and no view id map, so the container and the title text, in slots 0 and 1, are
        // the only views bound.
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private ReferenceTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // -1 marks every bit; invalidateAll() at the constructor's end replaces it with 2 straight
        // away.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The message is read after the flags are cleared, so a setMessage during this pass sets
        // bit 1 again and its value also lands on the next pass.
        String text = this.message;
        if ((dirty & 3) != 0) {
            BindingAdapters.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The message can only be set through setMessage; setVariable accepts no id.
        return false;
    }
}
