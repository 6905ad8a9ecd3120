/*
 * Binds a payment prompt layout with a title, body text and make-payment button, but feeds no data
 * into them. The views are handed to the base class in the constructor, and executeBindings never
 * changes them; it only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;


/**
 * Binds no variables and observes no fields. The only dirty bit is 1, set by invalidateAll() and
 * cleared by executeBindings().
 */
public final class MakePaymentBinding extends ButtonBindingBase {
    /**
     * Places the title, body and button in slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_title, 1);
        VIEW_IDS.put(ResourceIds.tv_body_text, 2);
        VIEW_IDS.put(ResourceIds.btn_make_payment, 3);
    }

    public MakePaymentBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private MakePaymentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // With zero local fields there is nothing to observe, so onFieldChange returns false. The
        // slots are passed on in reverse order: button, body, title.
        super(component, view, 0, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 is replaced by 1 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // After this pass hasPendingBindings() reports false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
