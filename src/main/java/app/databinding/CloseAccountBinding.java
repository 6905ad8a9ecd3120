package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.databinding.k0_2;

import uk.co.ralvavio.nbrownapp.R;

public final class CloseAccountBinding extends CloseAccountBaseBinding {

    // Maps child view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_body_text, 2);
        viewIdMap.put(R.id.btn_close_account, 3);
    }

    /**
     * Bit set of pending changes. i() reports true while it is nonzero.
     */
    public long dirtyFlags;

    public CloseAccountBinding(g_2 _bindingComponent, @NonNull View rootView) {
        // 4 is the size of the bindings array: slot 0 for the root and slots 1 to 3 for the ids in
        // viewIdMap.
        this(_bindingComponent, rootView, k0_2.n(rootView, 4, null, viewIdMap));
    }

    private CloseAccountBinding(g_2 _bindingComponent, View rootView, Object[] bindings) {
        // Slot order must match the superclass parameters: button from slot 3, body text from slot
        // 2, title from slot 1.
        super(_bindingComponent, rootView, 0, (AppCompatButton)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        // Starts with every bit set; k() below narrows it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        k();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        q();
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound (local field count 0), so this never reports a change.
        return false;
    }

}
