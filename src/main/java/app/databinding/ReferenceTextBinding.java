package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.databinding.k0_2;

import app.databinding.adapters.BindingAdapters;
import app.databinding.tags.DataBindingTags;

/**
 * Dirty bit 1 is set by setMessage and bit 2 by k(). f() applies the text when either is set.
 */
public final class ReferenceTextBinding extends TextInputBindingBase {
    public long dirtyFlags;

    public ReferenceTextBinding(g_2 component, @NonNull View view) {
        this(component, view, k0_2.n(view, 2, null, null));
    }

    private ReferenceTextBinding(g_2 component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // -1 marks every bit, but k() at the end of the constructor replaces it with 2 straight
        // away.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleText.setTag(null);
        view.setTag(DataBindingTags.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        long dirty;
        // Flags are read and cleared in one locked step. A setMessage during the rebind then sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.message;
        // Mask 3 covers both bits, so a full rebind and a message change both refresh the title.
        if ((dirty & 3) != 0) {
            BindingAdapters.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is folded into this full rebind.
            this.dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(16);
        q();
    }
}
