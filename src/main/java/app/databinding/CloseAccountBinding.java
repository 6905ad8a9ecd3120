/*
 * Data binding for the close-account layout that only captures views and carries no bound
 * variables or expressions. The constructor uses viewIdMap to fill a bindings array and passes the
 * title, body text and button slots to the superclass. It then marks the binding dirty and
 * requests a rebind. executeBindings() has nothing to apply and just clears dirtyFlags, which ends
 * hasPendingBindings(). All reads and writes of dirtyFlags happen under the instance lock.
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

import uk.co.ralvavio.nbrownapp.R;

public final class CloseAccountBinding extends ActionButtonsBinding {

    // Maps child view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_body_text, 2);
        viewIdMap.put(R.id.btn_close_account, 3);
    }

    /**
     * Bit set of pending changes. hasPendingBindings() reports true while it is nonzero.
     */
    public long dirtyFlags;

    public CloseAccountBinding(DataBindingComponent _bindingComponent, @NonNull View rootView) {
        // mapBindings fills a 4-slot array: slot 0 holds the root, and slots 1 to 3 hold the views
        // whose ids viewIdMap lists.
        this(_bindingComponent, rootView, mapBindings(_bindingComponent, rootView, 4, null, viewIdMap));
    }

    private CloseAccountBinding(DataBindingComponent _bindingComponent, View rootView, Object[] bindings) {
        // The slot indexes must match viewIdMap: 3 is the button, 2 the body text, 1 the title.
        // The 0 passed on is the count of locally observed fields, so none are tracked.
        super(_bindingComponent, rootView, 0, (AppCompatButton)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        // Starts with every bit set; invalidateAll() below narrows it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding return this same instance when
        // asked for the view's binding later.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
