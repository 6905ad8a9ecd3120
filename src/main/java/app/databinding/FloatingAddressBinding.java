package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.databinding.k0_2;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import app.databinding.adapters.BindingAdapters;
import app.databinding.tags.DataBindingTags;

/**
 * Same scheme as the other text bindings: bit 1 from setMessage, bit 2 from k(). Either one makes
 * f() apply the message to the title.
 */
public final class FloatingAddressBinding extends LinearBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The button lands at index 2 of the 3-slot bindings array. Indices 0 and 1 are the root
        // and the title cast in the constructor.
        sparseIntArray.put(ResourceIds.btn_floating_change_address, 2);
    }

    public FloatingAddressBinding(g_2 component, @NonNull View view) {
        this(component, view, k0_2.n(view, 3, null, VIEW_IDS));
    }

    private FloatingAddressBinding(g_2 component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 is replaced by 2 when k() runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(DataBindingTags.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        long dirty;
        // Read-and-clear in one locked step, so a message set during this pass marks a new pass
        // instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.message;
        // Mask 3 is bits 1 and 2. A null message is passed through to setText as is.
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
            // Assigns rather than ORs, so a pending message bit is covered by this full rebind.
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
        d(9);
        q();
    }
}
