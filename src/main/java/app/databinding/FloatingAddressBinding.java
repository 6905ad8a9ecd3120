/*
 * Binds a layout with a change-address control and a title text to a single message string.
 * setMessage stores the string and marks bit 1, then executeBindings writes it to the title
 * through BindingAdapters. No observable fields are registered, so the text changes only when
 * setMessage or invalidateAll() is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import app.databinding.adapters.BindingAdapters;

/**
 * Same scheme as the other text bindings: bit 1 from setMessage, bit 2 from invalidateAll(). Either
 * one makes executeBindings() apply the message to the title.
 */
public final class FloatingAddressBinding extends LinearBindingBase {
    /**
     * Only the change-address control is found through this map, in slot 2; slot 0 is the root and
     * slot 1 the title.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.btn_floating_change_address, 2);
    }

    public FloatingAddressBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private FloatingAddressBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means no live data or observable slots, which is why
        // onFieldChange returns false.
        super(component, view, 0, (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 is replaced by 2 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // The message is read after the flags are cleared, so a setMessage call racing this pass
        // sets bit 1 again and its value still reaches the view on the next pass. A null message
        // is passed to BindingAdapters.setText as it is.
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
            // This overwrites rather than ORs, so a pending bit 1 is folded into this full pass,
            // which reads the current message anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are not accepted by id; the message has to be set through setMessage.
        return false;
    }
}
