package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.databinding.k0_2;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import app.databinding.tags.DataBindingTags;

/**
 * Binds no variables and observes no fields. The only dirty bit is 1, set by k() and cleared by
 * f().
 */
public final class MakePaymentBinding extends ButtonBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Indices 1 to 3 of the 4-slot bindings array. Index 0 is the root, whose tag is cleared
        // in the constructor.
        sparseIntArray.put(ResourceIds.tv_title, 1);
        VIEW_IDS.put(ResourceIds.tv_body_text, 2);
        VIEW_IDS.put(ResourceIds.btn_make_payment, 3);
    }

    public MakePaymentBinding(g_2 component, @NonNull View view) {
        this(component, view, k0_2.n(view, 4, null, VIEW_IDS));
    }

    private MakePaymentBinding(g_2 component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 is replaced by 1 when k() runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(DataBindingTags.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        // Nothing is bound, so a rebind only clears the flag and never touches a view.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every change notification is ignored.
        return false;
    }
}
